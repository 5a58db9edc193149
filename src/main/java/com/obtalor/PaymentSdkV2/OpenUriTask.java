/*
 * Posted to the UI thread by startMoreGame, it has the held activity start a VIEW intent built
 * from a fixed parsed URI string.
 */
package com.obtalor.PaymentSdkV2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

final class OpenUriTask implements Runnable {
    final Activity activity;

    OpenUriTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("")));
    }
}
