package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$37 extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$37(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    /**
     * Takes no input. The heart check result is sent straight to the callback.
     */
    public void run() {
        String result = sdkInterface.checkHeart();
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
