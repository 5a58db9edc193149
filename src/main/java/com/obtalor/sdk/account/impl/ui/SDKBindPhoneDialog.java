/*
 * Runs the phone-binding form. It collects username, phone, SMS code and password, requests an SMS
 * code on a background thread, and hands the filled form to the caller's IBindPhoneResult, which
 * does the binding. A java.util.Timer drives a 60-second cooldown on the code button. Timer ticks
 * arrive off the UI thread, so every button change goes through mHandler. onConfirm must answer
 * through the GAction it receives: an empty answer closes the dialog and fires onSuccess, and
 * anything else is shown as an error.
 */
package com.obtalor.sdk.account.impl.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.obtalor.sdk.account.impl.NetHelper;
import com.obtalor.sdk.account.impl.R;
import com.obtalor.sdk.account.impl.model.SMSCode;
import com.obtalor.sdk.account.impl.utils.ValidUtils;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.model.Protocol;
import com.obtalor.sdk.base.utils.Sysgetter;
import com.obtalor.sdk.inf.GAction;

import java.util.Timer;
import java.util.TimerTask;

public class SDKBindPhoneDialog extends Dialog {

    private ProgressDialog mProgress = null;
    private IBindPhoneResult mCallback;
    private Context mContext;

    private EditText etUserName;
    private EditText etSmsCode;
    private EditText etPwd;
    private EditText phonenumber;

    private Button btnGetSMSCode;
    /**
     * Seconds left in the code-button cooldown. The timer thread writes it and mHandler reads it;
     * each startCountdown resets it to 60.
     */
    private int endtime = 60;
    /**
     * mHandler message codes: a countdown tick, and a button enable change whose arg1 is 1 for
     * enabled and 0 for disabled.
     */
    private static final int MSG_REG_TIME = 3;
    private static final int MSG_SMS_BUTTON_ENABLE_CHANGED = 4;

    public SDKBindPhoneDialog(Context context, String suggestUserName, String suggestPwd,
                              IBindPhoneResult callback) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mCallback = callback;
        setContentView(R.layout.sdk_bind_phone_layout);
        mContext = context;
        // initUI must run before the setText calls because it assigns the EditText fields.
        // setContentView must come before initUI so that findViewById can find those views.
        initUI();
        etUserName.setText(suggestUserName);
        etPwd.setText(suggestPwd);
    }

    private void initUI() {
        etUserName = (EditText) findViewById(R.id.sdk_bind_phone_et_username);
        etSmsCode = (EditText) findViewById(R.id.sdk_bind_phone_et_smscode);
        etPwd = (EditText) findViewById(R.id.sdk_bind_phone_et_pwd);
        phonenumber = (EditText) findViewById(R.id.sdk_bind_phone_et_phone);

        ImageView imgClose = (ImageView) findViewById(R.id.sdk_bind_phone_iv_back);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing dismisses the dialog first and then tells the caller, which gets no form
                // data.
                dismiss();
                mCallback.onClose();
            }
        });

        etUserName.setSelectAllOnFocus(true);
        phonenumber.setSelectAllOnFocus(true);
        etSmsCode.setSelectAllOnFocus(true);
        etPwd.setSelectAllOnFocus(true);

        View btnCommit = findViewById(R.id.sdk_bind_phone_tv_commit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommit();
            }
        });
        btnCommit.requestFocus();

        btnGetSMSCode = (Button) findViewById(R.id.sdk_bind_phone_btn_smscode);
        btnGetSMSCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Sysgetter.isNetWorking(mContext)) {
                    GHandler.showToast("请先联网");
                    return;
                }
                String phone = phonenumber.getText().toString().trim();
                // Only the trimmed length is checked, so any 11-character text passes here;
                // onCommit later reads the phone without trimming.
                if (phone.length() == 11) {
                    getSmsCode(phone);
                } else {
                    GHandler.showToast("手机号码输入不合法");
                }
            }
        });
    }

    private void getSmsCode(final String phone) {
        // The button is disabled and the cooldown starts before the request is sent, so the button
        // stays locked for the full 60 seconds even if the request fails.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SMS_BUTTON_ENABLE_CHANGED, 0, 0));
        startCountdown();
        // The network call runs on its own thread. Only failures are reported, as toasts, and the
        // returned code itself is not read.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Protocol<SMSCode> sms = NetHelper.requestSMSCode(phone);
                // status 5000: request limit reached
                if (sms.getStatus() == 5000) {
                    GHandler.showToast("次数已达上限");
                } else if (sms.getStatus() != 1) {
                    GHandler.showToast("获取验证码失败");
                }
            }
        }).start();
    }

    private void onCommit() {
        final String username = etUserName.getText().toString();
        final String phone = phonenumber.getText().toString();
        final String smscode = etSmsCode.getText().toString();
        final String pwd = etPwd.getText().toString();
        // Checks run in order: username and password format first, then a non-empty phone and
        // code. The first failure shows a toast and nothing is sent.
        if (!ValidUtils.isUsernameValidate(username)
                || !ValidUtils.isPwdValidate(pwd)) {
            Toast.makeText(getContext(), "用户名或者密码格式不对，请确认", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(smscode)) {
            Toast.makeText(getContext(), "手机号或者验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        mProgress = new ProgressDialog(getContext());
        mProgress.setMessage("正在绑定中,请稍等...");
        mProgress.setCancelable(false);
        mProgress.show();
        // The progress dialog cannot be cancelled, so it stays up until the caller invokes this
        // GAction.
        mCallback.onConfirm(username, phone, smscode, pwd, new GAction<String>() {
            @Override
            public void onResult(String msgToShow) {
                mProgress.dismiss();
                // An empty or null message means success: the dialog closes and onSuccess receives
                // the username and phone. Otherwise the form stays open for another try.
                if (TextUtils.isEmpty(msgToShow)) {
                    dismiss();
                    mCallback.onSuccess(username, phone);
                } else {
                    GHandler.showToast("手机绑定失败:" + msgToShow);
                }
            }
        });
    }

    /**
     * Implemented by the caller. onConfirm performs the binding and must report back through its
     * GAction; onSuccess and onClose end the flow.
     */
    public interface IBindPhoneResult {
        void onSuccess(String userName, String phone);
        void onClose();
        void onConfirm(String userName, String phone, String smsCode, String pwd, GAction<String> callback);
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates the dialog and makes all view changes on that thread.
     */
    private Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MSG_REG_TIME:
                    // At zero the button is re-enabled through a second message and its label is
                    // restored; otherwise the label shows the seconds left.
                    if (endtime == 0) {
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_SMS_BUTTON_ENABLE_CHANGED, 1, 0));
                        btnGetSMSCode.setText("获取验证码");
                    } else {
                        btnGetSMSCode.setText(endtime + "秒");
                    }
                    break;
                case MSG_SMS_BUTTON_ENABLE_CHANGED:
                    btnGetSMSCode.setEnabled(msg.arg1 == 1);
                    break;
            }
        }
    };

    private void startCountdown() {

        endtime = 60;

        //计时器的使用在android中较为常见可用于闹钟或者超时处理等等，下面是一种较为简单的使用方式
        Timer time = new Timer();

        // Ticks start after 1 ms and repeat every 1000 ms. The first tick shows 59, and the 60th
        // tick, about 59 seconds later, reaches 0, cancels the timer and makes mHandler re-enable
        // the button.
        time.schedule(new TimerTask() {

            @Override
            public void run() {
                endtime--;
                if (endtime == 0) {
                    time.cancel();
                }
                mHandler.sendEmptyMessageDelayed(MSG_REG_TIME, 1);

            }
        }, 1, 1000);

    }

}
