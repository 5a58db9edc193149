/*
 * Gives the Unity side one shared instance of SDKInterface's calls, plus static helpers that read
 * the app id, activity, application context and channel id from the base SDK config, read the
 * clipboard, show a toast and show a feedback prompt. The helpers keep no state of their own. Each
 * call reads the current value from GameBaseConfig, SDKConfig or Utils, so it reflects whatever
 * those hold at that moment. The clipboard, toast and channel helpers build on getContext. The
 * prompt uses getActivity, because an AlertDialog has to be shown on an activity.
 */
package com.obtalor.gamecenter.sdk.offline.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.obtalor.gamecenter.sdk.offline.listener.CheckCodeListener;
import com.obtalor.gamecenter.sdk.offline.ui.dialog.ComplaintDialog;
import com.obtalor.gamecenter.sdk.offline.utils.Log;
import com.obtalor.gamecenter.sdk.offline.utils.Utils;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.config.GameBaseConfig;

/**
 * The game-center SDK's entry for Unity: SDKInterface's calls, on the one instance getInf().
 */
public class SdkAPI extends SDKInterface {

    /**
     * Created eagerly when the class loads, so getInf never returns null and needs no locking.
     */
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
        // A null ClipboardManager is handled like an empty clipboard instead of throwing.
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        // Only the first item is read, so a first item that carries a URI or intent but no text
        // also gives "".
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }

    public static void showToastT(String msg) {
        Utils.showToast(getContext(), msg);
    }

    /**
     * 评价引导: asks for feedback; its button opens the feedback dialog, whose close comes back here.
     */
    public static void showGuideCommentDialog() {
        // Posted to the main thread so callers on a pool or Unity thread can use it; the activity
        // is read inside the runnable, when it actually runs.
        GHandler.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                // The negative button's null listener means it only dismisses the prompt.
                new AlertDialog.Builder(activity).setTitle("评价").setMessage("您的意见对我们很重要，欢迎反馈游戏中的问题和建议")
                        .setPositiveButton("去反馈", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog's result is only logged, so nothing from this prompt
                                // reaches Unity.
                                new ComplaintDialog(activity, 2, "", new CheckCodeListener() {
                                    @Override
                                    public void onResult(boolean result) {
                                        Log.i("SdkAPI", "反馈结果: " + result);
                                    }
                                }).show();
                            }
                        }).setNegativeButton("以后再说", null).show();
            }
        });
    }
}
