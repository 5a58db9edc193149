package com.fxlib.util.android;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for fxlib's FAToast: a short toast.
 */
public class FAToast {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
