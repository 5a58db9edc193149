package com.obtalor.gamecenter.sdk.offline.api;

/**
 * chargeId is an int passed straight through. The reply targets the given object and callback.
 */
class SDKInterface$13 extends Thread{
    private final SDKInterface sdkInterface;
    private final int chargeId;
    private final String Object;
    private final String callback;

    SDKInterface$13(SDKInterface sdki, int i, String object, String l) {
        sdkInterface = sdki;
        chargeId = i;
        Object = object;
        callback = l;
    }

    public void run() {
        String callbackStr = sdkInterface.sendMonthChargeEvent(chargeId);
        SingleAPI.sendMessageToUnity(Object, callback, callbackStr);
    }
}
