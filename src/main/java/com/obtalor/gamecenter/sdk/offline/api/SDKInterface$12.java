package com.obtalor.gamecenter.sdk.offline.api;

/**
 * Calls the CU variant of the month charge update and replies to a named Unity object.
 */
class SDKInterface$12 extends Thread{
    private final SDKInterface sdkInterface;
    private final String Object;
    private final String callback;

    SDKInterface$12(SDKInterface sdki, String object, String l) {
        sdkInterface = sdki;
        Object = object;
        callback = l;
    }

    public void run() {
        String callbackStr = sdkInterface.updateCUMonthChargeEvent();
        SingleAPI.sendMessageToUnity(Object, callback, callbackStr);

    }
}
