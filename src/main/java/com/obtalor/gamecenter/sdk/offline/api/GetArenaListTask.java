/*
 * Thread that calls getArenaList and replies to the named callback, so a caller gets the list
 * asynchronously after start().
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetArenaListTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    GetArenaListTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    public void run() {
        // Replies through the dynamic-object send. The arena list passes through unchanged.
        String data = sdkInterface.getArenaList();
        SingleAPI.sendDynamicObjectMessageToUnity(callback,data);
    }
}
