/*
 * Requests the month pay code with no arguments and passes the server's reply string, unchanged,
 * to the Unity callback set when the task was built.
 */
package com.obtalor.gamecenter.sdk.offline.api;

/**
 * Each call runs on its own thread. The month pay code result goes to the Unity callback.
 */
class GetMonthpaycodeTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String callback;

    GetMonthpaycodeTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    public void run() {
        String callbackStr = sdkInterface.getMonthpaycode();
        SingleAPI.sendMessageToUnity(callback, callbackStr);

    }
}
