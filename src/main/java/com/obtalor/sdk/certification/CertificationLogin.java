/*
 * Login module for real-name certification. getLoginStatus answers synchronously from Params: it
 * succeeds only when quickRegUserName is non-empty, which becomes the username. showLogin runs
 * AccountAPI's login and passes the returned uid as the username, with a null or empty uid meaning
 * failure. onLoad only logs that the module loaded.
 */
package com.obtalor.sdk.certification;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.obtalor.sdk.account.AccountAPI;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.inf.IModule;
import com.obtalor.sdk.certification.inf.ILogin;
import com.obtalor.sdk.certification.item.LoginResult;
import com.obtalor.sdk.certification.item.Params;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;

import org.json.JSONObject;

/**
 * The "certification_login" module: the game's quick-registered name, else the account login.
 */
public class CertificationLogin implements ILogin, IModule {

    @Override
    public LoginResult getLoginStatus(Activity activity, Params params) {
        LoginResult lr = new LoginResult();
        lr.isSuccess = params != null && !TextUtils.isEmpty(params.quickRegUserName);
        // On failure username stays null rather than empty.
        lr.username = lr.isSuccess ? params.quickRegUserName : null;
        return lr;
    }

    @Override
    public void showLogin(Activity activity, Params params, final GAction<LoginResult> callback) {
        AccountAPI.showLogin(activity, new GAction2<String, JSONObject>() {
            @Override
            public void onResult(String uid, JSONObject data) {
                LoginResult lr = new LoginResult();
                lr.isSuccess = !TextUtils.isEmpty(uid);
                lr.username = uid;
                // callback may be null; the login still runs, but its result is dropped.
                if (callback != null) {
                    callback.onResult(lr);
                }
            }
        });
    }

    @Override
    public void onLoad(Application app, String moduleName, String moduleDexPath) {
        GLog.i("实名登录模块加载成功");
    }
}
