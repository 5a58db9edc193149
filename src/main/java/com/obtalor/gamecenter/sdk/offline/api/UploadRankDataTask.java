/*
 * A thread for the blocking uploadRankData call, whose reply goes to the Unity object registered
 * at init.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class UploadRankDataTask extends Thread {
    private final SDKInterface sdkInterface;
    /**
     * A method name on that registered object.
     */
    private final String callBack;

    UploadRankDataTask(SDKInterface sdkInterface, String callBack) {
        this.sdkInterface = sdkInterface;
        this.callBack = callBack;
    }

    /**
     * Uploads rank data with no arguments and forwards the returned string to the callback.
     */
    public void run() {
        String callbackStr = sdkInterface.uploadRankData();
        SingleAPI.sendMessageToUnity(callBack, callbackStr);
    }
}
