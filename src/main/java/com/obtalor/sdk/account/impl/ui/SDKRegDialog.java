/*
 * Shows a full-screen registration dialog that the user cannot cancel, with the username and
 * password fields prefilled with random strings. Pressing commit checks the terms box and the two
 * field formats, then shows a blocking progress dialog and passes the credentials to the caller's
 * onCommit with a success action and an error action. On success the dialog's own window is
 * captured and saved through Utils before the dialog closes and onSuccess gets the result. The
 * back, server and agreement links only forward to the same callback.
 */
package com.obtalor.sdk.account.impl.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtalor.sdk.account.impl.R;
import com.obtalor.sdk.account.impl.utils.ValidUtils;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.utils.Utils;
import com.obtalor.sdk.inf.GAction;

/**
 * T is the result type that onCommit's success action receives and that is then passed unchanged
 * to onSuccess.
 */
public class SDKRegDialog<T> extends Dialog {

    private IRegUIResult<T> mCallback;
    private CheckBox checkBox;
    /**
     * A new progress dialog is created on each commit, and both result actions dismiss it.
     */
    private ProgressDialog mProgress = null;
    private Context mContext;


    public SDKRegDialog(Context context, IRegUIResult<T> callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.mCallback = callback;
        this.mContext = context;
        // The layout must be set before initUI, because findViewById searches the content view and
        // would return null without it.
        setContentView(R.layout.sdk_reg_layout);
        initUI();

    }

    private EditText etUserName, etPwd;

    private void initUI() {
        // Back and outside taps are ignored, so the back image is the only way to abandon
        // registration, and it is the only path that calls onClose.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        etUserName = (EditText) findViewById(R.id.sdk_reg_et_username);
        etPwd = (EditText) findViewById(R.id.sdk_reg_et_pwd);
        // Fills in an 8-character username and a 6-character password; select-all-on-focus lets
        // the user replace either value with one edit.
        etUserName.setText(Utils.getRandomString(8));
        etPwd.setText(Utils.getRandomString(6));
        etUserName.setSelectAllOnFocus(true);
        etPwd.setSelectAllOnFocus(true);

        ImageView back = (ImageView) findViewById(R.id.sdk_reg_iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCallback.onClose();
            }
        });

        View btnCommit = findViewById(R.id.sdk_reg_tv_commit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCommitLogic();
            }
        });

        TextView tvServer = (TextView) findViewById(R.id.sdk_reg_tv_server);
        tvServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.showServer();
            }
        });

        TextView tvPrivate = (TextView) findViewById(R.id.sdk_reg_tv_private);
        tvPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.showAgreement();
            }
        });

        checkBox = (CheckBox) findViewById(R.id.sdk_reg_btn_protocol);
        // The box is checked before the listener is attached, so the listener does not run here
        // and the starting background comes from the layout; later toggles swap between the
        // checked and unchecked drawables.
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox.setBackgroundResource(R.drawable.sdk_checked_bg);
                } else {
                    checkBox.setBackgroundResource(R.drawable.sdk_nochecked_bg);
                }
            }
        });

    }

    private void doCommitLogic() {
        // If the terms box is unchecked, the method shows a toast and returns before validating
        // anything.
        if (!checkBox.isChecked()) {
            Toast.makeText(getContext(), "注册需要同意服务器条款", Toast.LENGTH_SHORT).show();
            return;
        }
        final String userName = etUserName.getText().toString();
        final String pwd = etPwd.getText().toString();
        // This check short-circuits, so the password is only validated when the username passes;
        // either failure leads to the same format toast.
        boolean correct = ValidUtils.isUsernameValidate(userName) && ValidUtils.isPwdValidate(pwd);
        if (correct) {

            mProgress = new ProgressDialog(this.getContext());
            mProgress.setMessage("正在注册中,请稍等...");
            // The progress dialog cannot be cancelled, so the caller's onCommit must eventually
            // call exactly one of the two actions to unblock the screen.
            mProgress.setCancelable(false);
            mProgress.show();
            mCallback.onCommit(userName, pwd, new GAction<T>() {
                @Override
                public void onResult(T result) {
                    mProgress.dismiss();
                    // The screenshot is taken before dismiss, while the window still shows the new
                    // username and password.
                    saveScreenshot(mContext);
                    GHandler.showToast("注册成功, 账号密码已截图保存至手机相册");
                    dismiss();
                    mCallback.onSuccess(result);
                }
            }, new GAction<String>() {
                @Override
                public void onResult(String error) {
                    mProgress.dismiss();
                    // On error the registration dialog stays open with its fields intact, so the
                    // user can retry.
                    GHandler.showToast(error);
                }
            });
        } else {
            Toast.makeText(getContext(), "用户名或者密码格式不对，请确认", Toast.LENGTH_SHORT).show();
        }

    }

    private void saveScreenshot(Context context) {
        // The file name is the current time in whole seconds, for example 1234567 ms becomes
        // "1234"; two saves within the same second get the same name.
        long curr = System.currentTimeMillis() / 1000;
        Bitmap bitmap = Utils.captureScreenWindow(getWindow().getDecorView());
        Utils.saveBitmapForSdCard(context, curr + "", bitmap);

    }


    /**
     * The dialog calls onCommit once per valid commit, onClose on back, and onSuccess after the
     * dialog has closed.
     */
    public interface IRegUIResult<T> {
        void onCommit(String userName, String pwd, GAction<T> callback, GAction<String> errorCallback);

        void onClose();

        void onSuccess(T result);

        void showServer();

        void showAgreement();
    }
}
