/*
 * Keeps the single parsed logo configuration: loadConfigFile reads the named asset through
 * LogoRdJson, and getLogoCfgData hands the result to readers such as LogoManager.initLogos, which
 * therefore comes after a load.
 */
package com.obtalor.sdk.splashlogo;

import android.app.Activity;

/**
 * The logo configuration read last; null until loadConfigFile reads one.
 */
public class LogoConfig {

    private static LogoConfig _instance;
    private LogoCfgData mData;

    public static LogoConfig getInstance() {
        if (_instance == null) {
            _instance = new LogoConfig();
        }
        return _instance;
    }

    public void loadConfigFile(String assetName, Activity activity) {
        // Each call replaces the data with a fresh read, whatever LogoRdJson returns.
        mData = new LogoRdJson().readCfgFile(assetName, activity);
    }

    public LogoCfgData getLogoCfgData() {
        return mData;
    }
}
