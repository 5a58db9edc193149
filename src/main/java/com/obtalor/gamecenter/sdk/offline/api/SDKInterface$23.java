package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$23 extends Thread{
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$23(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    /**
     * Takes no input. The log init string is sent straight to the callback.
     */
    public void run() {
        String logInit = sdkInterface.getLogInit();
        SingleAPI.sendMessageToUnity(callback, logInit);
    }
}
