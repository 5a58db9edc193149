package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obtalor.gamecenter.sdk.offline.utils.Utils;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.config.GameBaseConfig;

/**
 * The game-center SDK's entry for Unity: SDKInterface's calls, on the one instance getInf().
 */
public class SdkAPI extends SDKInterface {

    private static final SdkAPI mInstance = new SdkAPI();

    public static SdkAPI getInf() {
        return mInstance;
    }

    public static int getAppId() {
        return GameBaseConfig.getInstance().getAppId();
    }

    public static Activity getActivity() {
        return SDKConfig.getActivity();
    }

    public static Context getContext() {
        return SDKConfig.getApp();
    }

    public static String getChannelId() {
        return Utils.getChannelId(getContext());
    }

    /**
     * The clipboard's text, "" when it holds none; on the UI thread.
     */
    public static String getClipboardStr() {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void showToastT(String msg) {
        Utils.showToast(getContext(), msg);
    }
}
