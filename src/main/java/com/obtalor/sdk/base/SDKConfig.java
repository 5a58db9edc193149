/*
 * Static holder for the Application and the activities the SDK works with. doModuleInit runs
 * first, from the activity that starts the SDK. It sets the app and the top activity, then loads
 * the modules. setActivity later registers the game activity and also makes it the top activity
 * that dialogs use.
 */
package com.obtalor.sdk.base;

import android.app.Activity;
import android.app.Application;

import com.obtalor.sdk.module.ModuleManager;

public class SDKConfig {

    private static Application mApp;
    /**
     * The game activity; null until it registers, which SplashActivity reads as "not started".
     */
    private static Activity mActivity;
    /**
     * The activity that dialogs are shown on: the one that started the SDK, then the game.
     */
    private static Activity mTopActivity;

    public static Application getApp() {
        return mApp;
    }

    public static Activity getActivity() {
        return mActivity;
    }

    public static Activity getTopActivity() {
        return mTopActivity;
    }

    public static void setActivity(Activity activity) {
        // Sets both fields, so from here on dialogs go to the game activity rather than the
        // starter.
        mActivity = activity;
        mTopActivity = activity;
    }

    /**
     * 初始化模块包: keeps the Application, binds GHandler to this (the main) thread, loads the
     * modules and hands them onAppCreate.
     */
    public static void doModuleInit(Activity activity) {
        // mApp must be set before the module calls below, because anything they run that reads
        // getApp() would otherwise get null.
        mApp = activity.getApplication();
        mTopActivity = activity;
        GHandler.doInit();
        ModuleManager.getInstance().doLoadModule(mApp);
        // onAppCreate comes after doLoadModule, so modules receive it only once they are loaded.
        ModuleManager.getInstance().onAppCreate(mApp);
    }
}
