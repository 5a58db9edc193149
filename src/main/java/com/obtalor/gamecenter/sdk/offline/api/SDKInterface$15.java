package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$15 extends Thread{
    private final SDKInterface sdkInterface;
    private final String score;
    private final String callback;

    SDKInterface$15(SDKInterface sdki, String str, String l) {
        sdkInterface = sdki;
        score = str;
        callback = l;
    }

    /**
     * The score string goes to getRate, and whatever comes back is forwarded unchecked.
     */
    public void run() {
        String callbackStr = sdkInterface.getRate(score);
        SingleAPI.sendMessageToUnity(callback, callbackStr);
    }
}
