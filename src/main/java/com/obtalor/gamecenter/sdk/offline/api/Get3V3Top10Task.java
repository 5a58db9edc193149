/*
 * Thread that calls get3V3Top10, which takes no limit, unlike Get3V3RankTask, and sends the
 * returned string to the named callback.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class Get3V3Top10Task extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    Get3V3Top10Task(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    /**
     * Takes no input. The top-ten result is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.get3V3Top10();
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
