package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.utils.Utils;
import com.obtalor.sdk.base.SDKConfig;

/**
 * The game-center SDK's entry for Unity.
 */
public class SdkAPI {

    public static Activity getActivity() {
        return SDKConfig.getActivity();
    }

    public static Context getContext() {
        return SDKConfig.getApp();
    }

    public static String getChannelId() {
        return Utils.getChannelId(getContext());
    }

    public static void showToastT(String msg) {
        Utils.showToast(getContext(), msg);
    }
}
