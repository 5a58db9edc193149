/*
 * Shows a full-screen agreement screen that cannot be cancelled and reports the user's choice
 * through a boolean callback. The confirm view first dismisses the dialog and then passes true.
 * Tapping the protocol text passes false but leaves the dialog open, so the caller decides what
 * comes next.
 */
package com.obtalor.sdk.account.impl.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtalor.sdk.account.impl.R;
import com.obtalor.sdk.inf.GAction;

/**
 * 游戏服务协议界面
 */
public class AgreementDialog extends Dialog {

    private GAction<Boolean> mCallback;

    public AgreementDialog(Context context, GAction<Boolean> callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mCallback = callback;
        setContentView(R.layout.sdk_agree_layout);
        initUI();
        // Back presses and outside taps are ignored, so the dialog itself closes only through the
        // confirm view.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initUI() {
        findViewById(R.id.sdk_agree_tv_comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallback != null) {
                    mCallback.onResult(true);
                }
            }
        });

        TextView txv_agreement = (TextView) findViewById(R.id.sdk_agree_tv_protocol);
        txv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onResult(false);
                }
            }
        });
    }

}
