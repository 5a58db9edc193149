/*
 * Shows a message dialog on the main thread, over SDKConfig's top activity. The button, and the
 * close icon when the dialog is cancelable, both dismiss it and then report true or false to the
 * optional action. The one-argument show uses this for a non-closable network retry prompt.
 */
package com.obtalor.sdk.base.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.R;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.inf.GAction;

/**
 * 提示框, shown on the main thread over the current activity. The button answers true, the close
 * icon (only when cancelable) false.
 */
public class TipsDialog {

    /**
     * 网络失败提示: the button is a retry.
     */
    public static void show(GAction<Boolean> action) {
        show("提 示", "网络连接失败，请检查网络后重试", "重 试", false, action);
    }

    public static void show(final String title, final String body, final String button,
                            final boolean cancelable, final GAction<Boolean> action) {
        // GHandler must already be bound, through doModuleInit, so callers on any thread can use
        // this.
        GHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Uses the activity current at display time, which is the starter before
                // setActivity and the game activity after it.
                Activity activity = SDKConfig.getTopActivity();
                final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(R.layout.jsdk_base_tips_dialog);
                // Back and outside taps never close it. Only the button and the visible close icon
                // do.
                dialog.setCancelable(false);
                ((TextView) dialog.findViewById(R.id.tips_title)).setText(title);
                ((TextView) dialog.findViewById(R.id.tips_body)).setText(body);
                TextView btn = (TextView) dialog.findViewById(R.id.tips_button);
                btn.setText(button);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the action runs, so it is already gone
                        // when the action executes.
                        dialog.dismiss();
                        if (action != null) {
                            action.onResult(true);
                        }
                    }
                });
                View close = dialog.findViewById(R.id.tips_colse);
                // Hidden when not cancelable, which leaves the button as the only way out,
                // answering true.
                close.setVisibility(cancelable ? View.VISIBLE : View.GONE);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (action != null) {
                            action.onResult(false);
                        }
                    }
                });
                dialog.show();
            }
        });
    }
}
