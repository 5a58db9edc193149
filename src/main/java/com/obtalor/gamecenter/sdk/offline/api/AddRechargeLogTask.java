/*
 * Thread that records a recharge log through addRechargeLog and sends the reply to the named
 * callback; an exception inside run is not caught here.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class AddRechargeLogTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String data;
    private final String callback;

    AddRechargeLogTask(SDKInterface sdkInterface, String data, String callback) {
        this.sdkInterface = sdkInterface;
        this.data = data;
        this.callback = callback;
    }

    /**
     * The log data goes to addRechargeLog as is, and its reply is forwarded to the callback.
     */
    public void run() {
        String s = sdkInterface.addRechargeLog(data);
        SingleAPI.sendMessageToUnity(callback, s);
    }
}
