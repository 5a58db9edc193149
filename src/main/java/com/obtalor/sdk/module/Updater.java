/*
 * Runs when modules load and only writes the given Application to the log; no files are read or
 * changed.
 */
package com.obtalor.sdk.module;

import android.app.Application;

import com.obtalor.sdk.base.GLog;

/**
 * 更新模块: module files are not updated in this build; its start is only logged.
 */
class Updater {

    static void onLoad(Application app) {
        GLog.i("Updater onLoad: " + app);
    }
}
