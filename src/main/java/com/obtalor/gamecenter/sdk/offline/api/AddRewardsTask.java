/*
 * Thread that calls addRewards with a type string and sends the returned string to the named
 * callback; each instance serves one request, since a Thread can be started only once.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class AddRewardsTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    AddRewardsTask(SDKInterface sdkInterface, String type, String callback) {
        this.sdkInterface = sdkInterface;
        this.type = type;
        this.callback = callback;
    }

    /**
     * type is passed as given to addRewards, and its reply is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.addRewards(type);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
