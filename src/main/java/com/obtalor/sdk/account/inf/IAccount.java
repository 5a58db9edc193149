/*
 * The interface for the module that ModuleManager loads under "account"; AccountAPI passes its
 * callback straight to showLogin.
 */
package com.obtalor.sdk.account.inf;

import android.content.Context;

import com.obtalor.sdk.base.inf.IModule;
import com.obtalor.sdk.inf.GAction2;

import org.json.JSONObject;

/**
 * The "account" module: its login answers (uid, {"username": ...}).
 */
public interface IAccount extends IModule {
    void showLogin(Context context, GAction2<String, JSONObject> callback);

    String getPlat();
}
