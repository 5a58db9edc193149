/*
 * Reports whether the network is available by calling Utils.isNetworkAvailable.
 */
package com.obtalor.sdk.base.utils;

import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.utils.Utils;

public class Sysgetter {

    public static boolean isNetWorking(Context context) {
        return Utils.isNetworkAvailable(context);
    }
}
