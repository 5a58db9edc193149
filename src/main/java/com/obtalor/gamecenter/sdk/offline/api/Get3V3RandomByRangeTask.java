/*
 * Thread that calls get3V3RandomByRange and sends its string to the named callback; each start
 * makes one fresh call, and nothing is cached here.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class Get3V3RandomByRangeTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    Get3V3RandomByRangeTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    /**
     * Takes no input. The random pick result is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.get3V3RandomByRange();
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
