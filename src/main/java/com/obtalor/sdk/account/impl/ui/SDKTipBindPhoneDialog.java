/*
 * Shows a non-cancellable prompt with a username and password and two choices. The bind button
 * reports true and the start button reports false, each after dismissing the dialog, so the single
 * callback is the only outcome the caller sees.
 */
package com.obtalor.sdk.account.impl.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtalor.sdk.account.impl.R;
import com.obtalor.sdk.inf.GAction;

public class SDKTipBindPhoneDialog<T> extends Dialog {

    private GAction<Boolean> mCallback;
    private Context mContext;

    public SDKTipBindPhoneDialog(Context context,String username,String pwd, GAction<Boolean> callback) {
        super(context,  android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setContentView(R.layout.sdk_confirm_bind_phone_layout);
        mCallback = callback;
        mContext = context;
        // initUI assigns the two text views, so the constructor can only fill them after this
        // call.
        initUI();
        tvUserName.setText(username);
        tvPwd.setText(pwd);
    }

    private TextView tvUserName;
    private TextView tvPwd;

    private void initUI() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvUserName = (TextView) findViewById(R.id.sdk_confirm_tv_username);
        tvPwd = (TextView) findViewById(R.id.sdk_confirm_tv_pwd);
        View btnBindConfirm =  findViewById(R.id.sdk_confirm_tv_bind);
        btnBindConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the result is reported, so the callback runs with
                // this dialog already closed.
                dismiss();
                mCallback.onResult(true);
            }
        });
        View btnStart =  findViewById(R.id.sdk_confirm_tv_start);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCallback.onResult(false);
            }
        });
    }
}
