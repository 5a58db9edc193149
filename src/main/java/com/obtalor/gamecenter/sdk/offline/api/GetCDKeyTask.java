/*
 * Thread that submits the cdkey string to getCDKey and sends the returned string to the named
 * callback, one key per task instance.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetCDKeyTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String cdkey;
    private final String callback;

    GetCDKeyTask(SDKInterface sdkInterface, String cdkey, String callback) {
        this.sdkInterface = sdkInterface;
        this.cdkey = cdkey;
        this.callback = callback;
    }

    /**
     * The key string is passed as entered, and the reply goes unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.getCDKey(cdkey);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
