/*
 * Wraps each account server call: it builds a JSON body from the arguments, posts it with
 * Support.post2 to an endpoint in Urls, and parses the reply into a Protocol, filling a model
 * object such as SMSCode or Account where one is given. Register, login, password reset and
 * password update store the password through Saver.updatePwd only when the Protocol reports
 * success, so the saved password is one the server accepted. Support.post2 returns the reply
 * directly, so each method waits for the request on the caller's thread.
 */
package com.obtalor.sdk.account.impl;

import android.content.Context;

import com.obtalor.sdk.account.impl.model.Account;
import com.obtalor.sdk.account.impl.model.SMSCode;
import com.obtalor.sdk.base.model.Protocol;
import com.support.utils.Support;

import org.json.JSONObject;

public class NetHelper {
    /**
     * Any failure in building, posting or parsing is only printed, and the caller gets the
     * Protocol in whatever state it reached.
     */
    public static Protocol<SMSCode> requestSMSCode(String phone) {
        Protocol<SMSCode> protocol = new Protocol<>();

        try {
            JSONObject object = new JSONObject();
            object.put("phone", phone);
            protocol.parse(Support.post2(Urls.URL_GET_SMS_CODE, object), new SMSCode());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return protocol;
    }

    /**
     * A null model is passed to parse, so the returned Protocol carries only the server status and
     * no parsed data.
     */
    public static Protocol doBindPhone(String username, String phone, String smscode, String pwd) {
        Protocol protocol = new Protocol();

        try {
            JSONObject object = new JSONObject();

            object.put("username", username);
            object.put("password", pwd);
            object.put("phone", phone);
            object.put("sms_code", smscode);

            protocol.parse(Support.post2(Urls.URL_BIND_PHONE, object), null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return protocol;
    }

    /**
     * Only the JSON building is guarded; an exception from post2 or parse here reaches the caller,
     * unlike in requestSMSCode.
     */
    public static Protocol<Account> doUserReg(Context context, String username, String password) {
        Protocol<Account> protocol = new Protocol();
        JSONObject req = new JSONObject();

        try {
            req.put("username", username);
            req.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }

        protocol.parse(Support.post2(Urls.URL_ACCOUNT_REG, req), new Account());
        // The password is stored under the username that was sent, so a later Saver.getPwd with
        // that name returns it.
        if (protocol.isResponseSuccess()) Saver.updatePwd(context, username, password);
        return protocol;
    }

    public static Protocol doForgetPwd(Context context, String username, String phone, String smscode, String newpwd) {
        Protocol protocol = new Protocol();

        protocol.parse("", null);

        JSONObject object = new JSONObject();

        try {
            object.put("username", username);
            // The new password goes out under reset_password, and only that new value is saved
            // locally on success.
            object.put("reset_password", newpwd);
            object.put("phone", phone);
            object.put("sms_code", smscode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        protocol.parse(Support.post2(Urls.URL_FORGET_PWD, object), null);

        if (protocol.isResponseSuccess()) Saver.updatePwd(context, username, newpwd);

        return protocol;
    }

    public static Protocol doUpdatePwd(Context context, String username, String oldpwd, String newpwd) {
        Protocol protocol = new Protocol();

        JSONObject object = new JSONObject();
        try {
            object.put("username", username);
            object.put("password", oldpwd);
            object.put("new_password", newpwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        protocol.parse(Support.post2(Urls.URL_UPDATE_PWD, object), null);
        // On success the new password replaces the stored one; the old password is never saved.
        if (protocol.isResponseSuccess()) Saver.updatePwd(context, username, newpwd);
        return protocol;
    }

    public static Protocol<Account> doLogin(Context context, String username, String pwd) {
        Protocol protocol = new Protocol();

        JSONObject object = new JSONObject();

        try {
            object.put("username", username);
            object.put("password", pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Account account = new Account();

        // The reply fills the Account instance through parse, and callers read it back from the
        // returned Protocol.
        protocol.parse(Support.post2(Urls.URL_ACCOUNT_LOGIN, object), account);

        // Saves the password that was sent, keyed by username, only after a successful login.
        if (protocol.isResponseSuccess()) Saver.updatePwd(context, username, pwd);

        return protocol;
    }
}
