package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$58 extends Thread {
    private final SDKInterface sdkInterface;
    private final String rival_uid;
    private final String is_win;
    private final String my_srore;
    private final String rival_score;
    private final String callback;

    /**
     * Arguments fill rival_uid, is_win, my_srore and rival_score in order. They reach
     * submitArenaResult in that same order through the dynamic-object send.
     */
    SDKInterface$58(SDKInterface sdki, String string1, String string2, String string3,String string4, String l) {
        sdkInterface = sdki;
        rival_uid = string1;
        is_win=string2;
        my_srore=string3;
        rival_score=string4;
        callback = l;
    }

    public void run() {
        String data = sdkInterface.submitArenaResult(rival_uid,is_win,my_srore,rival_score);
        SingleAPI.sendDyamicObjectMessageToUnity(callback,data);
    }
}
