/*
 * Sends a PK sign-up of the given type on a separate thread once started, then hands the reply
 * string to the Unity callback; both strings are fixed at construction.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class PkBaominTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    PkBaominTask(SDKInterface sdkInterface, String type, String callback) {
        this.sdkInterface = sdkInterface;
        this.type = type;
        this.callback = callback;
    }

    /**
     * type is passed as given to pkBaomin, and its result is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.pkBaomin(type);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
