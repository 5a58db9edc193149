/*
 * Loads the user's mail list as a JSONObject on a separate thread once started and delivers it to
 * the Unity callback in string form, turning a null list into "".
 */
package com.obtalor.gamecenter.sdk.offline.api;

import org.json.JSONObject;

class GetUserMailListTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    GetUserMailListTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    public void run() {
        JSONObject data = sdkInterface.getUserMailList();
        // A null mail list is sent as an empty string rather than the text "null".
        SingleAPI.sendMessageToUnity(callback, data == null ? "" : data.toString());
    }
}
