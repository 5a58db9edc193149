package com.obtalor.gamecenter.sdk.offline.api;

/**
 * Sends to a named Unity object as well as a callback, unlike the two-argument tasks.
 */
class SDKInterface$11 extends Thread{
    private final SDKInterface sdkInterface;
    private final String Object;
    private final String callback;

    SDKInterface$11(SDKInterface sdki, String object, String l) {
        sdkInterface = sdki;
        Object = object;
        callback = l;
    }

    public void run() {
        String callbackStr = sdkInterface.updateMonthChargeEvent();
        SingleAPI.sendMessageToUnity(Object, callback, callbackStr);
    }
}
