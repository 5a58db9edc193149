/*
 * Saves a 3V3 match score on a separate thread once started, then reports the reply to a Unity
 * callback; the win flag and max count stay strings throughout, including in the request.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class Save3V3ScoreTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String is_win;
    private final String max_count;
    private final String callback;

    Save3V3ScoreTask(SDKInterface sdkInterface, String is_win, String max_count, String callback) {
        this.sdkInterface = sdkInterface;
        this.is_win = is_win;
        this.max_count = max_count;
        this.callback = callback;
    }

    /**
     * is_win and max_count pass to save3V3Score in constructor order, and the reply is forwarded
     * unchecked.
     */
    public void run() {
        String result = sdkInterface.save3V3Score(is_win, max_count);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
