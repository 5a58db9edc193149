package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$17 extends Thread {
    private final SDKInterface sdkInterface;
    private final String score;
    private final String callBack;

    SDKInterface$17(SDKInterface sdki, String str1, String l) {
        sdkInterface = sdki;
        score = str1;
        callBack = l;
    }

    /**
     * Calls addRankDataNew rather than addRankData, and forwards the reply unchecked to the
     * callback.
     */
    public void run() {
        String callbackStr = sdkInterface.addRankDataNew(score);
        SingleAPI.sendMessageToUnity(callBack, callbackStr);
    }
}
