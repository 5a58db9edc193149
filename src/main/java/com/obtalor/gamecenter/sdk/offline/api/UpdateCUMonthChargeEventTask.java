/*
 * A thread that holds the target object and method until run, where the blocking
 * updateCUMonthChargeEvent call happens away from the caller's thread.
 */
package com.obtalor.gamecenter.sdk.offline.api;

/**
 * Calls the CU variant of the month charge update and replies to a named Unity object.
 */
class UpdateCUMonthChargeEventTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String object;
    private final String callback;

    UpdateCUMonthChargeEventTask(SDKInterface sdkInterface, String object, String callback) {
        this.sdkInterface = sdkInterface;
        this.object = object;
        this.callback = callback;
    }

    public void run() {
        // No arguments go in; the task carries only the Unity routing.
        String callbackStr = sdkInterface.updateCUMonthChargeEvent();
        SingleAPI.sendMessageToUnity(object, callback, callbackStr);

    }
}
