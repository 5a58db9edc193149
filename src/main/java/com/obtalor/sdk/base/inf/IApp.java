/*
 * Application lifecycle callbacks for modules: attach base context, create and low memory, each
 * receiving the Application.
 */
package com.obtalor.sdk.base.inf;

import android.app.Application;

/**
 * The application's lifecycle, as modules receive it.
 */
public interface IApp {
    void onAppAttachBaseContext(Application app);

    void onAppCreate(Application app);

    void onAppLowMemory(Application app);
}
