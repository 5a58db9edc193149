/*
 * Fetches the PvP user list on a separate thread once started and sends it to the Unity callback;
 * the callback name is the only state kept here.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetPvpUserListTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    GetPvpUserListTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    /**
     * Takes no input. The PvP user list is forwarded unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.getPvpUserList();
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
