/*
 * Submits an invite code through submitShareInfo on its own thread and replies to a Unity object
 * the caller names.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class SubmitShareInfoTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String invite_code;
    /**
     * Used as the Unity object's name; the method called on it is always OnResult.
     */
    private final String callback;

    SubmitShareInfoTask(SDKInterface sdkInterface, String invite_code, String callback) {
        this.sdkInterface = sdkInterface;
        this.invite_code = invite_code;
        this.callback = callback;
    }

    public void run() {
        // The invite code is passed as given, and the reply uses the dynamic-object send.
        String data = sdkInterface.submitShareInfo(invite_code);
        SingleAPI.sendDynamicObjectMessageToUnity(callback,data);
    }
}
