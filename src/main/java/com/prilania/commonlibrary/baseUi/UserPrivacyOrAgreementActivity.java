/*
 * Shows either the privacy text or the agreement text as a single TextView built from intent
 * extras.
 */
package com.prilania.commonlibrary.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.prilania.commonlibrary.R;

public class UserPrivacyOrAgreementActivity extends Activity {

    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Any type other than "privacy", including a missing one, selects the agreement text; the
        // company and app names fill the string's format arguments.
        text.setText(getString(PRIVACY.privacy.name().equals(getIntent().getStringExtra("type")) ? R.string.privacy : R.string.agreement,
                getIntent().getStringExtra("replayCompanyName"), getIntent().getStringExtra("replayAppName")));
        setContentView(text);
    }
}
