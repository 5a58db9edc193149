/*
 * Thread that fetches arena rival data once per start and sends it to the named callback, as
 * GetArenaListTask does for the list.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetArenaRivalTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    GetArenaRivalTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    public void run() {
        // Replies through the dynamic-object send. The rival data passes through unchanged.
        String data = sdkInterface.getArenaRival();
        SingleAPI.sendDynamicObjectMessageToUnity(callback,data);
    }
}
