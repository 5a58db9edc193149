/*
 * Loading contract for modules; onLoad receives the Application, the module's name and its dex
 * path.
 */
package com.obtalor.sdk.base.inf;

import android.app.Application;

/**
 * A module that ModuleManager loads; onLoad runs once every listed module is created.
 */
public interface IModule {
    void onLoad(Application app, String moduleName, String moduleDexPath);
}
