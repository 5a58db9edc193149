/*
 * Chooses a login implementation in a fixed order: the channel login, then the default login, then
 * the module that ModuleManager registers under "certification_login". If that implementation
 * reports a successful status and no-account mode is off, the result goes straight to the
 * callback. Otherwise its login UI is opened on the activity's UI thread.
 */
package com.obtalor.sdk.certification;

import android.app.Activity;

import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.certification.inf.ILogin;
import com.obtalor.sdk.certification.item.LoginResult;
import com.obtalor.sdk.certification.item.Params;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.module.ModuleManager;

public class LoginManager {
    private final static String MODULE_NAME = "certification_login";

    /**
     * Filled lazily by getLoginImpl. A null lookup is not cached, so the next call asks
     * ModuleManager again.
     */
    private static ILogin mLoginImpl = null;
    private static ILogin mDefLogin = null;
    private static ILogin mChannelLogin = null;

    private static ILogin getLoginImpl() {
        if (mLoginImpl == null) {
            mLoginImpl = (ILogin) ModuleManager.getInstance().getModule(MODULE_NAME);
        }
        return mLoginImpl;
    }

    public static void setDefLogin(ILogin defLogin) {
        mDefLogin = defLogin;
    }

    public static void setChannelLogin(ILogin loginChannel) {
        mChannelLogin = loginChannel;
    }

    /**
     * Example: if mChannelLogin is null and mDefLogin is set, mDefLogin is used and the module is
     * never looked up. With none available, the callback gets isSuccess false, and a null callback
     * is skipped.
     */
    static void showLogin(
            final Activity activity, final Params params,
            final GAction<LoginResult> callback) {
        GLog.d("login 2222");
        ILogin impl = mChannelLogin;
        if (impl == null) {
            impl = mDefLogin;
        }
        if (impl == null) {
            impl = getLoginImpl();
        }
        if (impl == null) {
            GLog.d("login 3333");
            LoginResult lr = new LoginResult();
            lr.isSuccess = false;
            if (null != callback) {
                callback.onResult(lr);
            }
        } else {
            GLog.d("login 4444");
            LoginResult lr = impl.getLoginStatus(activity, params);
            // A true getUsenoaccount forces the login UI even after a successful status, and the
            // callback is then left to that UI.
            if (!lr.isSuccess || GameBaseConfig.getInstance().getUsenoaccount()){
                // impl is reassigned above, so it is copied into a final local that the Runnable
                // can capture.
                final ILogin finalImpl = impl;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finalImpl.showLogin(activity, params, callback);
                    }
                });
            }else if(null!=callback){
                callback.onResult(lr);
            }

        }
    }
}
