package com.obtalor.sdk.game;

import android.app.Application;

import com.obtalor.sdk.base.inf.IModule;

/**
 * Module entry point; its only action is registering _Internal's activity-event listener.
 */
public class GameSdk implements IModule {

    @Override
    public void onLoad(Application app, final String moduleName, final String moduleDexPath) {
        _Internal.initAPI();
    }
}
