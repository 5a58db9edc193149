package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$44 extends Thread {
    private final SDKInterface sdkInterface;
    private final String is_win;
    private final String rival_score;
    private final String max_count;
    private final String my_score;
    private final String callback;

    /**
     * Arguments fill is_win, rival_score, max_count and my_score in that order. The second
     * parameter, named is_win1, fills rival_score.
     */
    SDKInterface$44(SDKInterface sdki, String string1, String is_win1,String max_count1,String my_score1, String l) {
        sdkInterface = sdki;
        is_win = string1;
        rival_score=is_win1;
        max_count=max_count1;
        my_score=my_score1;
        callback = l;
    }

    public void run() {
        String data = sdkInterface.addPvpScore(is_win,rival_score,max_count,my_score);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
