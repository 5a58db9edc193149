/*
 * Base activity that a game extends so the SDK and its modules follow its lifecycle. Each override
 * lets Activity do its own work first and then hands the same arguments to an ActivityWrapper
 * built over the ModuleManager singleton. finish and onKeyDown reverse that order. onCreate also
 * records the activity in SDKConfig, where other SDK code such as CoreLogic reads it, and
 * dispatches an event for the creation.
 */
package com.obtalor.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.event.GEventsDispatcher;
import com.obtalor.sdk.base.impl.ActivityWrapper;
import com.obtalor.sdk.module.ModuleManager;

import org.json.JSONObject;

/**
 * 游戏的Activity基类: registers itself as the SDK's activity and hands its lifecycle to the
 * modules.
 */
public class GGameActivity extends Activity {

    /**
     * Built in the field initializer, so it already exists when attachBaseContext, the first
     * callback that uses it, runs.
     */
    private final ActivityWrapper mWrapper = new ActivityWrapper(ModuleManager.getInstance());

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Called after super, so modules see the base context already attached.
        mWrapper.ActivityAttachBaseContext(this, newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the wrapper's onCreate, so modules creating on this call can already read the
        // activity from SDKConfig.
        SDKConfig.setActivity(this);
        mWrapper.onCreateActivity(this, savedInstanceState);
        try {
            // JSONObject.put declares the checked JSONException, so the dispatch is wrapped; a
            // failure is only logged and creation goes on.
            GEventsDispatcher.dispatherEvent("GGameActivity_EVENT", new JSONObject().put("name", "onCreate"));
        } catch (Exception e) {
            GLog.ex(e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mWrapper.onStartActivity(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mWrapper.onRestartActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWrapper.onResumeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWrapper.onPauseActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mWrapper.onStopActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mWrapper.onDestroyActivity(this);
    }

    @Override
    public void finish() {
        // Modules hear of the finishing before super.finish starts it.
        mWrapper.finishActivity(this);
        super.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mWrapper.onActivityNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mWrapper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mWrapper.onActivityConfigurationChanged(this, newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mWrapper.onActivityRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The default back handling, which can finish the activity, runs before the modules are
        // told.
        super.onBackPressed();
        mWrapper.onActivityBackPressed(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When a module returns true the key counts as consumed and Activity's own handling never
        // runs; otherwise the default result is returned.
        return mWrapper.onActivityKeyDown(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mWrapper.onActivitySaveInstanceState(this, outState);
    }
}
