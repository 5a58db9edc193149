/*
 * Fetches the score list for one type on a separate thread once started and sends the reply to the
 * Unity callback; both strings are fixed at construction.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetScoreListTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    GetScoreListTask(SDKInterface sdkInterface, String type, String callback) {
        this.sdkInterface = sdkInterface;
        this.type = type;
        this.callback = callback;
    }

    /**
     * type is passed as given, and the score list reply is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.getScoreList(type);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
