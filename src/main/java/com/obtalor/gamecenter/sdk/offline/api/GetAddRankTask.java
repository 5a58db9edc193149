/*
 * Thread that queries getAddRank with a type string and sends the returned string to the named
 * callback, keeping the blocking call off the starting thread.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetAddRankTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    GetAddRankTask(SDKInterface sdkInterface, String type, String callback) {
        this.sdkInterface = sdkInterface;
        this.type = type;
        this.callback = callback;
    }

    /**
     * type is passed as given to getAddRank, and the reply goes unchecked to the callback.
     */
    public void run() {
        String callbackStr = sdkInterface.getAddRank(type);
        SingleAPI.sendMessageToUnity(callback, callbackStr);
    }
}
