/*
 * Consent dialog of four stacked buttons: privacy policy, user agreement, disagree, agree. Each
 * click is dispatched by the button's position in the layout. The two document links leave the
 * dialog open, while disagree and agree close it before calling back.
 */
package com.prilania.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class PermissionsDialog extends Dialog implements View.OnClickListener {

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    private final Callback callback;
    private final LinearLayout layout;

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        // Back and outside taps cannot close it, so only a button tap can decide.
        setCancelable(false);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[]{"《隐私政策》", "《用户协议》", "不同意", "同意"}) {
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(this);
            layout.addView(button);
        }
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        int index = layout.indexOfChild(v);
        if (index == 0) {
            callback.onYinsi();
        } else if (index == 1) {
            callback.onXieyi();
        } else {
            dismiss();
            // Index 3 is agree; index 2, disagree, falls through to onNo.
            if (index == 3) {
                callback.onYes();
            } else {
                callback.onNo();
            }
        }
    }
}
