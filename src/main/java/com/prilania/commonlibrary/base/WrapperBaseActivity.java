/*
 * Activity base without a presenter that puts a plain text title in the action bar and can restyle
 * the bar's background.
 */
package com.prilania.commonlibrary.base;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public abstract class WrapperBaseActivity extends BaseActivity<Object> {

    private TextView title;

    protected void initToolBar(String text) {
        title = new TextView(this);
        title.setText(text);
        // Replaces every display option with custom view only, which hides the default title;
        // needs an action bar.
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getActionBar().setCustomView(title);
    }

    protected TextView getTopicTitle() {
        return title;
    }

    protected void setToolBarBg(Drawable background) {
        getActionBar().setBackgroundDrawable(background);
    }
}
