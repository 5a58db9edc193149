/*
 * Looks up the "account" module on every call instead of caching it, so a module loaded later is
 * still found.
 */
package com.obtalor.sdk.account;

import android.app.Activity;
import android.content.Context;

import com.obtalor.sdk.account.inf.IAccount;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.inf.GAction2;
import com.obtalor.sdk.module.ModuleManager;

import org.json.JSONObject;

/**
 * 账号入口: hands on to the module loaded as "account".
 */
public class AccountAPI {

    private static IAccount getAccount() {
        Object module = ModuleManager.getInstance().getModule("account");
        // Anything registered under that name that is not an IAccount is treated as absent.
        return module instanceof IAccount ? (IAccount) module : null;
    }

    public static boolean checkHasAccount(Context context) {
        // The context is not used; the answer depends only on the module lookup.
        return getAccount() != null;
    }

    /**
     * Without an account module the callback hears ("", null) at once.
     */
    public static void showLogin(Activity activity, GAction2<String, JSONObject> callback) {
        IAccount account = getAccount();
        if (account == null) {
            GLog.i("no account module");
            callback.onResult("", null);
            return;
        }
        account.showLogin(activity, callback);
    }
}
