/*
 * Resets the saved game archive on a separate thread once started and passes the reply to the
 * Unity callback; the callback name is the only state kept.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class ResetGameArchiveTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    ResetGameArchiveTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    /**
     * Takes no input. The reset reply is forwarded unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.resetgameArchive();
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
