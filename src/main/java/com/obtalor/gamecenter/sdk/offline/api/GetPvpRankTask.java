/*
 * Fetches the PvP ranking on a separate thread once started, sending the limit exactly as
 * received, and reports the ranking reply string to the Unity callback set at construction.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetPvpRankTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String limit;
    private final String callback;

    GetPvpRankTask(SDKInterface sdkInterface, String limit, String callback) {
        this.sdkInterface = sdkInterface;
        this.limit = limit;
        this.callback = callback;
    }

    /**
     * limit stays a String and is passed unparsed to getPvpRank.
     */
    public void run() {
        String data = sdkInterface.getPvpRank(limit);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
