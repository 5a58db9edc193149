package com.obtalor.gamecenter.sdk.offline.api;

/**
 * Each call runs on its own thread. The month pay code result goes to the Unity callback.
 */
class SDKInterface$10 extends Thread{
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$10(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    public void run() {
        String callbackStr = sdkInterface.getMonthpaycode();
        SingleAPI.sendMessageToUnity(callback, callbackStr);

    }
}
