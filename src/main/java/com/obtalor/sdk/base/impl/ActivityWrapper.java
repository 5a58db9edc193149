/*
 * Forwards each Activity lifecycle callback to a wrapped IActivity and skips the call when the
 * target is null; in that case the key handler returns false. Construction registers a listener
 * for "GGameActivity_EVENT" that does nothing. onDestroyActivity notifies the target first, then
 * removes that listener using the id the dispatcher returned.
 */
package com.obtalor.sdk.base.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.obtalor.sdk.base.event.GEvents;
import com.obtalor.sdk.base.event.GEventsDispatcher;
import com.obtalor.sdk.base.inf.IActivity;

import org.json.JSONObject;

public class ActivityWrapper implements IActivity {

	/**
	 * May be null; every callback checks it, so a wrapper over null does nothing.
	 */
	private IActivity mTarget;
	/**
	 * Id from registerEvents, which removeEvents needs to unregister exactly this listener.
	 */
	private int eventId = 0;

	public ActivityWrapper(IActivity app) {
		mTarget = app;
		// Registered once per wrapper instance, so each new wrapper adds a listener that only its
		// own onDestroyActivity removes.
		eventId = GEventsDispatcher.registerEvents("GGameActivity_EVENT", new GEvents() {
			@Override
			public void onEvent(String s, JSONObject o) {
				
			}
		});
	}

	@Override
	public void onStartActivity(Activity act) {
		if (mTarget != null) {
			mTarget.onStartActivity(act);
		}
	}

	@Override
	public void onRestartActivity(Activity act) {
		if (mTarget != null) {
			mTarget.onRestartActivity(act);
		}
		
	}

	@Override
	public void onResumeActivity(Activity act) {
		if (mTarget != null) {
			mTarget.onResumeActivity(act);
		}
		
	}

	@Override
	public void onPauseActivity(Activity act) {
		if (mTarget != null) {
			mTarget.onPauseActivity(act);
		}
		
	}

	@Override
	public void onStopActivity(Activity act) {
		if (mTarget != null) {
			mTarget.onStopActivity(act);
		}
		
	}

	@Override
	public void onDestroyActivity(Activity act) {
		if (mTarget != null) {
			mTarget.onDestroyActivity(act);
		}
		// Runs after the target's handler, and also when the target is null, so the listener is
		// removed however the wrapper was built.
		GEventsDispatcher.removeEvents("GGameActivity_EVENT", eventId);
		
	}

	@Override
	public void finishActivity(Activity act) {
		if (mTarget != null) {
			mTarget.finishActivity(act);
		}
		
	}

	@Override
	public void onCreateActivity(Activity act, Bundle savedInstanceState) {
		if (mTarget != null) {
			mTarget.onCreateActivity(act, savedInstanceState);
		}

	}

	@Override
	public void ActivityAttachBaseContext(Activity act, Context base) {
		if (mTarget != null) {
			mTarget.ActivityAttachBaseContext(act, base);
		}
		
	}

	@Override
	public void onActivityNewIntent(Activity act, Intent intent) {
		if (mTarget != null) {
			mTarget.onActivityNewIntent(act, intent);
		}
		
	}

	@Override
	public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
		if (mTarget != null) {
			mTarget.onActivityResult(act, requestCode, resultCode, data);
		}
		
	}

	@Override
	public void onActivityConfigurationChanged(Activity act, Configuration newConfig) {
		if (mTarget != null) {
			mTarget.onActivityConfigurationChanged(act, newConfig);
		}
		
	}

	@Override
	public void onActivityRequestPermissionsResult(Activity act, int requestCode, String[] permissions, int[] grantResults) {
		if (mTarget != null) {
			// The permission and result arrays are passed on as received, not copied.
			mTarget.onActivityRequestPermissionsResult(act, requestCode, permissions, grantResults);
		}
		
	}

	@Override
	public void onActivityBackPressed(Activity act) {
		if (mTarget != null) {
			mTarget.onActivityBackPressed(act);
		}
		
	}

	@Override
	public boolean onActivityKeyDown(Activity act, int keyCode, KeyEvent event) {
		// The target's return value passes through unchanged. With no target, false is returned,
		// which in Android key handling means the event was not consumed.
		if (mTarget != null) {
			return mTarget.onActivityKeyDown(act, keyCode, event);
		}
		return false;
	}

	@Override
	public void onActivitySaveInstanceState(Activity act, Bundle outState) {
		if (mTarget != null) {
			mTarget.onActivitySaveInstanceState(act, outState);
		}
		
	}

}
