/*
 * Thread that calls getAllRanks with a type string and sends the returned string to the named
 * callback; an exception inside the call is not caught and ends the thread.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetAllRanksTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    GetAllRanksTask(SDKInterface sdkInterface, String type, String callback) {
        this.sdkInterface = sdkInterface;
        this.type = type;
        this.callback = callback;
    }

    /**
     * type is passed as given to getAllRanks, and the reply is forwarded unchecked.
     */
    public void run() {
        String result = sdkInterface.getAllRanks(type);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
