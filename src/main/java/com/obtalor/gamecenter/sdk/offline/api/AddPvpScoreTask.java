/*
 * Thread that reports a pvp result as four strings, passed in the order addPvpScore takes them,
 * and sends the returned data to the named callback.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class AddPvpScoreTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String is_win;
    private final String rival_score;
    private final String max_count;
    private final String my_score;
    private final String callback;

    /**
     * Arguments fill is_win, rival_score, max_count and my_score in that order.
     */
    AddPvpScoreTask(SDKInterface sdkInterface, String is_win, String rival_score, String max_count, String my_score, String callback) {
        this.sdkInterface = sdkInterface;
        this.is_win = is_win;
        this.rival_score = rival_score;
        this.max_count = max_count;
        this.my_score = my_score;
        this.callback = callback;
    }

    public void run() {
        // No value is parsed or checked first, so an empty is_win reaches addPvpScore as it
        // stands.
        String data = sdkInterface.addPvpScore(is_win,rival_score,max_count,my_score);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
