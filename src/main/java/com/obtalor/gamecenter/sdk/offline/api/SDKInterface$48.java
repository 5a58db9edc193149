package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$48 extends Thread {
    private final SDKInterface sdkInterface;
    private final String is_win;
    private final String max_count;
    private final String callback;

    SDKInterface$48(SDKInterface sdki, String string1, String string2, String l) {
        sdkInterface = sdki;
        is_win = string1;
        max_count = string2;
        callback = l;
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
