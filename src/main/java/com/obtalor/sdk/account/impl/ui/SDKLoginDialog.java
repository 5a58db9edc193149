/*
 * Shows the account login form and routes each action to the caller's ILoginUIResult, whose type
 * parameter T is the login result the caller produces. The dialog only validates input, toggles
 * password visibility and shows progress. Its onCommit hands username and password to the caller
 * with two GActions: the success one closes the dialog and forwards the result to onSuccess, and
 * the failure one shows the message as a toast and keeps the form open.
 */
package com.obtalor.sdk.account.impl.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtalor.sdk.account.impl.R;
import com.obtalor.sdk.account.impl.utils.ValidUtils;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.utils.Sysgetter;
import com.obtalor.sdk.inf.GAction;

public class SDKLoginDialog<T> extends Dialog {

    private EditText etUserName;
    private EditText etPwd;
    private ImageView imgPwdVisiable;

    private ProgressDialog mProgress = null;
    private ILoginUIResult<T> mCallback;

    public SDKLoginDialog(Context context, ILoginUIResult<T> callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mCallback = callback;
        setContentView(R.layout.sdk_login_layout);
        initUI();
    }

    private void initUI() {
        // Neither back presses nor outside taps close the form, so it closes itself only after a
        // successful login.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        etUserName = (EditText) findViewById(R.id.sdk_login_et_username);
        etPwd = (EditText) findViewById(R.id.sdk_login_et_pwd);

        etUserName.setSelectAllOnFocus(true);
        etPwd.setSelectAllOnFocus(true);

        imgPwdVisiable = (ImageView) findViewById(R.id.sdk_login_iv_visiable);
        imgPwdVisiable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is by identity with the shared PasswordTransformationMethod
                // instance. Any other method, including none, counts as visible, so a tap then
                // switches the field to masked.
                if (etPwd.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgPwdVisiable.setImageResource(R.drawable.sdk_pwd_see);
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgPwdVisiable.setImageResource(R.drawable.sdk_pwd_notsee);
                }
            }
        });

        findViewById(R.id.sdk_login_tv_reg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onQuickReg();
            }
        });

        // This view triggers onForgetPwd, not onUpdatePwd.
        findViewById(R.id.sdk_login_tv_updatepwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onForgetPwd();
            }
        });

        TextView btnGuest = (TextView) findViewById(R.id.sdk_login_tv_guest);
        btnGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onGuestLogin();
            }
        });
        // The view is hidden right after its listener is set, so guest login is not offered on
        // this form.
        btnGuest.setVisibility(View.GONE);

        findViewById(R.id.sdk_login_tv_bindphone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the trimmed username so the caller can carry it into the bind-phone flow.
                // No validation is done here.
                mCallback.onBindPhone(etUserName.getText().toString().trim());
            }
        });

        View btnCommit = findViewById(R.id.sdk_login_tv_commit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommit();
            }
        });
        btnCommit.requestFocus();

    }

    /**
     * Can be called any time after construction, because the constructor's initUI has already
     * assigned both fields.
     */
    public void fill(String userName, String pwd) {
        etUserName.setText(userName);
        etPwd.setText(pwd);
    }

    private void onCommit() {
        GLog.i("onCommit");
        final String username = etUserName.getText().toString();
        final String pwd = etPwd.getText().toString();
        // Checks run in order: username, then password, then network. The first failure shows its
        // own toast and stops before the progress dialog appears.
        if (!ValidUtils.isUsernameValidate(username)) {
            GHandler.showToast("用户名格式不对，请确认");
            return;
        }
        if (!ValidUtils.isPwdValidate(pwd)) {
            GHandler.showToast("密码格式不对，请确认");
            return;
        }
        if (!Sysgetter.isNetWorking(getContext())) {
            GHandler.showToast("未联网,请先联网");
            return;
        }
        mProgress = new ProgressDialog(getContext());
        mProgress.setMessage("正在登录中,请稍等...");
        mProgress.setCancelable(false);
        mProgress.show();

        // The progress dialog cannot be cancelled, so the caller must invoke one of these two
        // GActions to clear it.
        mCallback.onCommit(username, pwd, new GAction<T>() {
            @Override
            public void onResult(T result) {
                GLog.i("登录成功:" + result);
                mProgress.dismiss();
                dismiss();
                mCallback.onSuccess(result);
            }
        }, new GAction<String>() {
            @Override
            public void onResult(String result) {
                GLog.i("登录失败:" + result);
                mProgress.dismiss();
                GHandler.showToast(result);
            }
        });
    }

    /**
     * onCommit does the actual login. The other methods answer the form's links, and onSuccess
     * receives the T that the caller passed to the success GAction.
     */
    public interface ILoginUIResult<T> {
        void onSuccess(T data);

        void onUpdatePwd();

        void onGuestLogin();

        void onCommit(String userName, String password, GAction<T> successCallback, GAction<String> failCallback);

        void onForgetPwd();

        void onQuickReg();

        void onBindPhone(String userName);
    }

}
