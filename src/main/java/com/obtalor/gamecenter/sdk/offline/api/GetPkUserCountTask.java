/*
 * Requests the PK user count on a separate thread once started and forwards the reply to the Unity
 * callback; the callback name is the only state kept.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetPkUserCountTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    GetPkUserCountTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    /**
     * Takes no input. The user count is forwarded unchecked to the callback.
     */
    public void run() {
        String rank = sdkInterface.getPkUserCount();
        SingleAPI.sendMessageToUnity(callback, rank);
    }
}
