/*
 * Lets real-name checks use the game's own login: getLoginStatus answers at once for the given
 * Params, while showLogin shows a login and answers later through the callback.
 */
package com.obtalor.sdk.certification.inf;

import android.app.Activity;

import com.obtalor.sdk.certification.item.LoginResult;
import com.obtalor.sdk.certification.item.Params;
import com.obtalor.sdk.inf.GAction;

/**
 * The login that real-name checks are made for.
 */
public interface ILogin {
    LoginResult getLoginStatus(Activity activity, Params params);

    void showLogin(Activity activity, Params params, GAction<LoginResult> callback);
}
