package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$18 extends Thread {
    private final SDKInterface sdkInterface;
    private final String callBack;

    SDKInterface$18(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callBack = l;
    }

    /**
     * Uploads rank data with no arguments and forwards the returned string to the callback.
     */
    public void run() {
        String callbackStr = sdkInterface.uploadRankData();
        SingleAPI.sendMessageToUnity(callBack, callbackStr);
    }
}
