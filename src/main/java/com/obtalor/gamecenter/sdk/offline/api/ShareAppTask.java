/*
 * Runs shareApp on its own thread, so a slow share doesn't hold up the caller, and replies through
 * the two-argument send to the object Unity registered at init.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class ShareAppTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    ShareAppTask(SDKInterface sdkInterface, String type, String callback) {
        this.sdkInterface = sdkInterface;
        this.type = type;
        this.callback = callback;
    }

    /**
     * type is passed as given to shareApp, and its result is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.shareApp(type);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
