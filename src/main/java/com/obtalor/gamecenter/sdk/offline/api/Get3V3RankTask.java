/*
 * Thread that calls get3V3Rank with an int limit and sends the result to the named callback.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class Get3V3RankTask extends Thread {
    private final SDKInterface sdkInterface;
    private final int limit;
    private final String callback;

    /**
     * Here limit is an int and the last constructor parameter is the callback.
     */
    Get3V3RankTask(SDKInterface sdkInterface, int limit, String callback) {
        this.sdkInterface = sdkInterface;
        this.limit = limit;
        this.callback = callback;
    }

    public void run() {
        // limit is not checked, so zero or a negative value reaches get3V3Rank as it stands.
        String result = sdkInterface.get3V3Rank(limit);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
