/*
 * Thread that asks getArchiveStatus about an int type and sends the returned string to the named
 * callback; the int is not range-checked here.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetArchiveStatusTask extends Thread {
    private final SDKInterface sdkInterface;
    private final int type;
    private final String callback;

    GetArchiveStatusTask(SDKInterface sdkInterface, int type, String callback) {
        this.sdkInterface = sdkInterface;
        this.type = type;
        this.callback = callback;
    }

    /**
     * type is an int level type passed straight to getArchiveStatus.
     */
    public void run() {
        String data = sdkInterface.getArchiveStatus(type);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
