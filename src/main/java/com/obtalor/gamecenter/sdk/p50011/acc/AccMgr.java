/*
 * Holds the single logged-in AccUser, loading it lazily from preferences and replacing it on each
 * successful login. onLoginSuccess also records the uid in AccUserLoginData and the login type in
 * AccInterface, then completes any real-name check that was waiting for a login. HttpClientUtil
 * reads getLoginedUser to add uid and token to its requests.
 */
package com.obtalor.gamecenter.sdk.p50011.acc;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.p50011.AccUser;
import com.obtalor.gamecenter.sdk.p50011.AccUserLoginData;
import com.obtalor.sdk.certification.item.LoginResult;
import com.obtalor.sdk.inf.GAction;

/**
 * The logged-in user, kept in preferences across runs.
 */
public class AccMgr {

    private static final String KEY_USER = "acc_logined_user";
    private static AccMgr _instance;
    private AccUser mUser;

    public static synchronized AccMgr getInstance() {
        if (_instance == null) {
            _instance = new AccMgr();
        }
        return _instance;
    }

    public synchronized AccUser getLoginedUser() {
        // Preferences are read only while no user is held; after a load or a login, the cached
        // object is returned.
        if (mUser == null) {
            String json = sp().getString(KEY_USER, "");
            // An empty stored string means nobody has logged in, so mUser stays null and the next
            // call reads preferences again.
            mUser = json.isEmpty() ? null : AccUser.Parse(json, false);
        }
        return mUser;
    }

    /**
     * Keeps the user, makes it the current login, and answers a real-name check waiting for it.
     */
    public void onLoginSuccess(AccUser user) {
        // The in-memory user and its stored JSON are updated under the same lock that
        // getLoginedUser takes.
        synchronized (this) {
            mUser = user;
            sp().edit().putString(KEY_USER, user.toJson().toString()).apply();
        }
        AccUserLoginData.Instance().setGuid(user.getUid());
        AccInterface.curLoginType = user.userType;
        // Read into a local and cleared before the call, so a later login does not answer the same
        // check a second time.
        GAction<LoginResult> waiting = AccInterface.mLoginCBForRealName;
        if (waiting != null) {
            AccInterface.mLoginCBForRealName = null;
            LoginResult lr = new LoginResult();
            lr.isSuccess = true;
            lr.username = AccUserLoginData.Instance().getPlatUserName();
            waiting.onResult(lr);
        }
    }

    private static SharedPreferences sp() {
        return SdkAPI.getContext().getSharedPreferences("acc_mgr", Context.MODE_PRIVATE);
    }
}
