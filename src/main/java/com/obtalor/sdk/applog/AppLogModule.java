/*
 * When the module loads, initLog runs first, then the event-switch setup; the module name and dex
 * path are not used.
 */
package com.obtalor.sdk.applog;

import android.app.Application;

import com.obtalor.sdk.base.inf.IModule;

/**
 * The "applog" module: sends the logs an earlier run kept and loads the event switch.
 */
public class AppLogModule implements IModule {

    @Override
    public void onLoad(Application app, String moduleName, String moduleDexPath) {
        AppLog.initLog(app);
        GameEventsSwitchManager.doInit();
    }
}
