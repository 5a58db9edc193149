/*
 * Calls updateMonthChargeEvent on a thread of its own and passes the returned string unchanged to
 * the given Unity object and method.
 */
package com.obtalor.gamecenter.sdk.offline.api;

/**
 * Sends to a named Unity object as well as a callback, unlike the two-argument tasks.
 */
class UpdateMonthChargeEventTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String object;
    private final String callback;

    UpdateMonthChargeEventTask(SDKInterface sdkInterface, String object, String callback) {
        this.sdkInterface = sdkInterface;
        this.object = object;
        this.callback = callback;
    }

    public void run() {
        // Only this thread blocks; the caller goes on as soon as start() returns.
        String callbackStr = sdkInterface.updateMonthChargeEvent();
        SingleAPI.sendMessageToUnity(object, callback, callbackStr);
    }
}
