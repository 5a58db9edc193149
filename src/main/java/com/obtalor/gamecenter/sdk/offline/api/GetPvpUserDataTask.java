/*
 * Loads one rival's PvP data on a separate thread once started, keyed by the rival id given at
 * construction, and sends that data to the Unity callback.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetPvpUserDataTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String rival_id;
    private final String callback;

    GetPvpUserDataTask(SDKInterface sdkInterface, String rival_id, String callback) {
        this.sdkInterface = sdkInterface;
        this.rival_id = rival_id;
        this.callback = callback;
    }

    /**
     * rival_id is passed as given, and the rival's data goes unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.getPvpUserData(rival_id);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
