/*
 * Fetches the share info on a separate thread once started and delivers it to the Unity callback;
 * the callback name is the only state kept.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetShareInfoTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    GetShareInfoTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    public void run() {
        // Replies through the dynamic-object send. The share info passes through unchanged.
        String data = sdkInterface.getShareInfo();
        SingleAPI.sendDynamicObjectMessageToUnity(callback,data);
    }
}
