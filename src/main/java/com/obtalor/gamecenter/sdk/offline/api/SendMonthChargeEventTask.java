/*
 * Runs sendMonthChargeEvent off the calling thread and hands the reply string to a named Unity
 * object's method; callers must use start(), since calling run() directly would block them.
 */
package com.obtalor.gamecenter.sdk.offline.api;

/**
 * chargeId is an int passed straight through. The reply targets the given object and callback.
 */
class SendMonthChargeEventTask extends Thread{
    private final SDKInterface sdkInterface;
    private final int chargeId;
    private final String object;
    private final String callback;

    SendMonthChargeEventTask(SDKInterface sdkInterface, int chargeId, String object, String callback) {
        this.sdkInterface = sdkInterface;
        this.chargeId = chargeId;
        this.object = object;
        this.callback = callback;
    }

    public void run() {
        // Whatever comes back is forwarded without checks.
        String callbackStr = sdkInterface.sendMonthChargeEvent(chargeId);
        SingleAPI.sendMessageToUnity(object, callback, callbackStr);
    }
}
