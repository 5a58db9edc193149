/*
 * Callbacks that mirror the Activity's lifecycle and event methods for modules. Each receives the
 * activity and the same arguments the framework gives that method: the saved-state bundle on
 * create and save, the base context on attach, the new intent, the request and result codes with
 * data, the new configuration, and the permission arrays with their grant results.
 * onActivityKeyDown is the only one that returns a value.
 */
package com.obtalor.sdk.base.inf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The game activity's lifecycle, as modules receive it.
 */
public interface IActivity {
    void onStartActivity(Activity act);

    void onRestartActivity(Activity act);

    void onResumeActivity(Activity act);

    void onPauseActivity(Activity act);

    void onStopActivity(Activity act);

    void onDestroyActivity(Activity act);

    void finishActivity(Activity act);

    void onCreateActivity(Activity act, Bundle savedInstanceState);

    void ActivityAttachBaseContext(Activity act, Context base);

    void onActivityNewIntent(Activity act, Intent intent);

    void onActivityResult(Activity act, int requestCode, int resultCode, Intent data);

    void onActivityConfigurationChanged(Activity act, Configuration newConfig);

    void onActivityRequestPermissionsResult(Activity act, int requestCode, String[] permissions, int[] grantResults);

    void onActivityBackPressed(Activity act);

    boolean onActivityKeyDown(Activity act, int keyCode, KeyEvent event);

    void onActivitySaveInstanceState(Activity act, Bundle outState);
}
