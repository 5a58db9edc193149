/*
 * Changes the password for a given username. The dialog has fields for the username, current
 * password and new password, and two eye icons that show or hide each password. Commit validates
 * all three fields, then shows a blocking progress dialog and calls the caller's onConfirm with
 * one action that carries both outcomes. An empty error closes the dialog and passes the new
 * password to onSuccess; any other error is shown as a toast and the dialog stays open. Close
 * dismisses the dialog and calls onClose.
 */
package com.obtalor.sdk.account.impl.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.obtalor.sdk.account.impl.R;
import com.obtalor.sdk.account.impl.utils.ValidUtils;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.inf.GAction;

public class SDKUpdatePwdDialog extends Dialog {

    private IUpdatePwdResult mCallback;
    /**
     * A new progress dialog is created on each valid commit, and the single result action
     * dismisses it on either outcome.
     */
    private ProgressDialog mProgress = null;
    private Context mContext;

    public SDKUpdatePwdDialog(Context context, String userName,
                              IUpdatePwdResult callback) {
        // Unlike the registration dialog, this one keeps Dialog's default cancelable setting, so
        // the back key can close it without calling onClose.
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setContentView(R.layout.sdk_update_pwd_layout);
        this.mContext = context;
        mCallback = callback;
        initUI();
        // The username is filled in after initUI, which is where etUserName gets assigned.
        etUserName.setText(userName);
    }

    /**
     * etPwdNew is bound to the "pwdagain" view, and its text is sent as the new password.
     */
    private EditText etUserName, etPwd, etPwdNew;
    private ImageView imgPwdVisiable, imgNewPwdVisiable;

    private void initUI() {
        etUserName = (EditText) findViewById(R.id.sdk_updatepwd_et_username);
        etPwd = (EditText) findViewById(R.id.sdk_updatepwd_et_pwd);
        etPwdNew = (EditText) findViewById(R.id.sdk_updatepwd_et_pwdagain);
        etUserName.setSelectAllOnFocus(true);
        etPwd.setSelectAllOnFocus(true);
        etPwdNew.setSelectAllOnFocus(true);
        imgPwdVisiable = (ImageView) findViewById(R.id.sdk_updatepwd_iv_pwdvisiable);
        imgPwdVisiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle compares against the shared PasswordTransformationMethod instance. If
                // the field is masked, a tap reveals it and shows the "see" icon; in every other
                // state, including the layout's starting state if it is not masked, a tap masks
                // it.
                if (etPwd.getTransformationMethod() == PasswordTransformationMethod
                        .getInstance()) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    imgPwdVisiable.setImageResource(R.drawable.sdk_pwd_see);
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    imgPwdVisiable.setImageResource(R.drawable.sdk_pwd_notsee);

                }
            }
        });

        imgNewPwdVisiable = (ImageView) findViewById(R.id.sdk_updatepwd_iv_pwdagainvisiable);
        // This is the same reveal and mask toggle as above, applied to the new-password field and
        // its own icon.
        imgNewPwdVisiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etPwdNew.getTransformationMethod() == PasswordTransformationMethod
                        .getInstance()) {
                    etPwdNew.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    imgNewPwdVisiable.setImageResource(R.drawable.sdk_pwd_see);
                } else {
                    etPwdNew.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    imgNewPwdVisiable.setImageResource(R.drawable.sdk_pwd_notsee);

                }
            }
        });

        ImageView ivBack = (ImageView) findViewById(R.id.sdk_updatepwd_iv_close);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // onClose is called only from this button, after the dialog has been dismissed.
                mCallback.onClose();
            }
        });
        View btnCommit = findViewById(R.id.sdk_updatepwd_tv_commit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommit();
            }
        });
        btnCommit.requestFocus();
    }

    private void onCommit() {
        final String username = etUserName.getText().toString();
        String pwd = etPwd.getText().toString();
        final String pwdNew = etPwdNew.getText().toString();
        // The same format rule checks both passwords, and all three fields must pass; any failure
        // gives one shared toast.
        boolean correct = ValidUtils.isUsernameValidate(username) && ValidUtils.isPwdValidate(pwd) && ValidUtils.isPwdValidate(pwdNew);
        if (correct) {
            mProgress = new ProgressDialog(this.getContext());
            mProgress.setMessage("正在修改中,请稍等...");
            mProgress.setCancelable(false);
            mProgress.show();

            // TextUtils.isEmpty treats both null and "" as success, so the caller signals success
            // by passing either and signals failure by passing a non-empty message.
            mCallback.onConfirm(username, pwd, pwdNew, new GAction<String>() {
                @Override
                public void onResult(String error) {
                    if (TextUtils.isEmpty(error)) {
                        mProgress.dismiss();
                        dismiss();
                        // onSuccess receives the new password, not the old one, as pwdCurr.
                        mCallback.onSuccess(username, pwdNew);
                    } else {
                        mProgress.dismiss();
                        // The error is shown with a fixed prefix, and the fields keep their values
                        // so the user can retry.
                        GHandler.showToast("密码修改失败:" + error);
                    }
                }
            });
        } else {
            Toast.makeText(getContext(), "用户名或者密码格式不对，请确认", Toast.LENGTH_SHORT).show();
        }
    }


    public interface IUpdatePwdResult {
        /**
         * The parameter is named successCallback, but it also carries failures as a non-empty
         * string.
         */
        void onConfirm(String username, String pwd, String pwdNew, GAction<String> successCallback);

        void onClose();

        void onSuccess(String username, String pwdCurr);
    }


}
