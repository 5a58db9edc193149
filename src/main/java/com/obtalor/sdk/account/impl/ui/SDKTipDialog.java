/*
 * Shows a title and message with a close button that reports false and a confirm button that
 * reports true, each after dismissing.
 */
package com.obtalor.sdk.account.impl.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtalor.sdk.account.impl.R;
import com.obtalor.sdk.inf.GAction;

public class SDKTipDialog extends Dialog {

    private GAction<Boolean> mCallback;

    public SDKTipDialog(Context context,String title,String message, GAction<Boolean> callback) {
        super(context,  android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mCallback = callback;
        setContentView(R.layout.sdk_tip_layout);
        // The text views are only set after initUI has looked them up.
        initUI();
        tvTitle.setText(title);
        tvMessage.setText(message);
    }

    private TextView tvTitle;
    private TextView tvMessage;

    /**
     * This dialog keeps Dialog's default cancelable setting, so the back key can close it without
     * the callback being called.
     */
    private void initUI() {
        tvTitle = (TextView) findViewById(R.id.sdk_tip_tv_title);
        tvMessage = (TextView) findViewById(R.id.sdk_tip_tv_text);

        View btnClose =  findViewById(R.id.sdk_tip_iv_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCallback.onResult(false);
            }
        });
        View btnBind =  findViewById(R.id.sdk_tip_tv_comfirm);
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCallback.onResult(true);
            }
        });
    }
}
