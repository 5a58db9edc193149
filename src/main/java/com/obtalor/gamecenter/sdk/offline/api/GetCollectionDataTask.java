/*
 * Thread that calls getCollectionData and sends the returned string to the named callback, keeping
 * the blocking call off the thread that starts it.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetCollectionDataTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    GetCollectionDataTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    /**
     * Takes no input. The collection data is forwarded unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.getCollectionData();
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
