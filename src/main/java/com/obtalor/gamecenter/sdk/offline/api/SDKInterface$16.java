package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$16 extends Thread{
    private final SDKInterface sdkInterface;
    private final String score;
    private final String callBack;

    SDKInterface$16(SDKInterface sdki, String str1, String l) {
        sdkInterface = sdki;
        score = str1;
        callBack = l;
    }

    /**
     * Adds rank data off the caller's thread and forwards the reply unchecked to the callback.
     */
    public void run() {
        String callbackStr = sdkInterface.addRankData(score);
        SingleAPI.sendMessageToUnity(callBack, callbackStr);
    }
}
