/*
 * Run on the UI thread by preExitGame, it debounces exit requests: the first call sets
 * PaymentJoy.isexit, schedules its reset after two seconds and runs exitgame, while calls during
 * that window only log and return.
 */
package com.obtalor.PaymentSdkV2;

import android.app.Activity;

import com.obtalor.sdk.base.GLog;

final class PreExitTask implements Runnable {
    final Activity act;
    final String callback;

    PreExitTask(Activity activity, String callback) {
        act = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        GLog.i(">> preExitGame()222");
        if (PaymentJoy.isexit) {
            GLog.i(">> preExitGame()333");
            return;
        }
        PaymentJoy.isexit = true;
        PaymentJoy.waitExitSecond();
        GLog.i(">> preExitGame()444");
        PaymentJoy.exitgame(act, null, callback);
    }
}
