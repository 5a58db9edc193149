/*
 * A thread that calls setAllRanks with a rank type and value, then sends the result string to a
 * method on the object Unity registered at init.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class SetAllRanksTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String value;
    private final String callback;

    /**
     * Constructor order is type then value.
     */
    SetAllRanksTask(SDKInterface sdkInterface, String type, String value, String callback) {
        this.sdkInterface = sdkInterface;
        this.type = type;
        this.value = value;
        this.callback = callback;
    }

    public void run() {
        // The result is not checked, so an empty or failed result reaches Unity as it is.
        String result = sdkInterface.setAllRanks(type, value);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
