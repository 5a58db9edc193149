/*
 * Posts an arena match's outcome through submitArenaResult on a separate thread and returns the
 * reply to OnResult on a Unity object the caller names. All four match values are strings and are
 * passed without parsing.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class SubmitArenaResultTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String rival_uid;
    private final String is_win;
    private final String my_score;
    private final String rival_score;
    /**
     * Holds the Unity object's name, not a method name; the dynamic-object send always calls that
     * object's OnResult.
     */
    private final String callback;

    /**
     * Arguments fill rival_uid, is_win, my_score and rival_score in order. They reach
     * submitArenaResult in that same order through the dynamic-object send.
     */
    SubmitArenaResultTask(SDKInterface sdkInterface, String rival_uid, String is_win, String my_score, String rival_score, String callback) {
        this.sdkInterface = sdkInterface;
        this.rival_uid = rival_uid;
        this.is_win = is_win;
        this.my_score = my_score;
        this.rival_score = rival_score;
        this.callback = callback;
    }

    public void run() {
        String data = sdkInterface.submitArenaResult(rival_uid,is_win,my_score,rival_score);
        SingleAPI.sendDynamicObjectMessageToUnity(callback,data);
    }
}
