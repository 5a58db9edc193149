/*
 * Saves one 3V3 archive string on a separate thread once started and sends the save reply to the
 * Unity callback; save3V3Archive posts the string under the key data.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class Save3V3ArchiveTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String data;
    private final String callback;

    Save3V3ArchiveTask(SDKInterface sdkInterface, String data, String callback) {
        this.sdkInterface = sdkInterface;
        this.data = data;
        this.callback = callback;
    }

    /**
     * The data string is saved as given, and the save reply is forwarded to the callback.
     */
    public void run() {
        String result = sdkInterface.save3V3Archive(data);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
