/*
 * Fetches the JingJi ranking on a separate thread once started, sending the limit as received, and
 * reports the ranking reply string to the Unity callback given at construction.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetJingJiRankTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String limit;
    private final String callback;

    GetJingJiRankTask(SDKInterface sdkInterface, String limit, String callback) {
        this.sdkInterface = sdkInterface;
        this.limit = limit;
        this.callback = callback;
    }

    /**
     * limit stays a String and is passed unparsed to getJingJiRank.
     */
    public void run() {
        String rank = sdkInterface.getJingJiRank(limit);
        SingleAPI.sendMessageToUnity(callback, rank);
    }
}
