/*
 * Notifies the server about one archive file key on a separate thread once started and sends the
 * notify reply to the Unity callback set at construction.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class NotifyGameArchiveFileTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String key;
    private final String callback;

    NotifyGameArchiveFileTask(SDKInterface sdkInterface, String key, String callback) {
        this.sdkInterface = sdkInterface;
        this.key = key;
        this.callback = callback;
    }

    /**
     * The key is passed as given, and the notify reply goes unchecked to the callback.
     */
    public void run() {
        String notify = sdkInterface.notifyGameArchiveFile(key);
        SingleAPI.sendMessageToUnity(callback, notify);
    }
}
