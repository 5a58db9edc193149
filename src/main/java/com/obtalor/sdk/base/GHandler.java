/*
 * Posts toasts and runnables to one shared Handler. doInit must be called first, since every
 * method uses mHandler. The no-argument Handler binds to the calling thread's Looper.
 */
package com.obtalor.sdk.base;

import android.os.Handler;
import android.widget.Toast;

public class GHandler {

	private static Handler mHandler = null;

    static void doInit(){
        mHandler = new Handler();
    }

	//Show toast
	public static void showToast(final String msg){
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// The toast uses the application context from SDKConfig.
				Toast.makeText(SDKConfig.getApp(), msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	//Run on main threads
	public static void runOnMainThread(Runnable r){
		mHandler.post(r);
	}

	//Run on main threads after a delay
	public static void waitForSecondMillis(Runnable r,long delayMillis){
		mHandler.postDelayed(r, delayMillis);
	}

	public static void cancel(Runnable r){
		mHandler.removeCallbacks(r);
	}
}
