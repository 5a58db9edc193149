/*
 * Empty implementation of both IActivity and IApp: every activity and application callback does
 * nothing, and onActivityKeyDown returns false. It can be used wherever an IActivity or IApp is
 * required but no behaviour is wanted, for example as the target passed to ActivityWrapper.
 */
package com.obtalor.sdk.base.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.obtalor.sdk.base.inf.IActivity;
import com.obtalor.sdk.base.inf.IApp;

public class DefaultAppActivity implements IActivity,IApp {

	@Override
	public void onStartActivity(Activity act) {
		
	}

	@Override
	public void onRestartActivity(Activity act) {
		
	}

	@Override
	public void onResumeActivity(Activity act) {
		
	}

	@Override
	public void onPauseActivity(Activity act) {
		
	}

	@Override
	public void onStopActivity(Activity act) {
		
	}

	@Override
	public void onDestroyActivity(Activity act) {
		
	}

	@Override
	public void finishActivity(Activity act) {
		
	}

	/**
	 * Nothing is read from savedInstanceState, so a restored activity gets no state back from this
	 * class.
	 */
	@Override
	public void onCreateActivity(Activity act, Bundle savedInstanceState) {
		
	}

	@Override
	public void ActivityAttachBaseContext(Activity act, Context base) {
		
	}

	@Override
	public void onActivityNewIntent(Activity act, Intent intent) {
		
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onActivityConfigurationChanged(Activity act, Configuration newConfig) {
		
	}

	@Override
	public void onActivityRequestPermissionsResult(Activity act, int requestCode, String[] permissions, int[] grantResults) {
		
	}

	@Override
	public void onActivityBackPressed(Activity act) {
		
	}

	@Override
	public boolean onActivityKeyDown(Activity act, int keyCode, KeyEvent event) {
		// Returning false leaves key handling to the caller; in Android key dispatch this means
		// the event is not treated as consumed.
		return false;
	}

	@Override
	public void onActivitySaveInstanceState(Activity act, Bundle outState) {
		
	}

	/**
	 * The IApp hooks are also empty, so attach, creation and low-memory notices are ignored.
	 */
	@Override
	public void onAppAttachBaseContext(Application app) {
		
	}

	@Override
	public void onAppCreate(Application app) {
		
	}

	@Override
	public void onAppLowMemory(Application app) {
		
	}

}
