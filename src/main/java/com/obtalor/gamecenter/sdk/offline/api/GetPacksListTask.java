/*
 * Fetches the pack list on a separate thread once started; the same reply text is first stored as
 * JSON through SDKUtils and then sent unchanged to Unity.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetPacksListTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String callback;

    GetPacksListTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    public void run() {
        String callbackStr = sdkInterface.getPacksList();
        // SDKUtils handles the pack list before Unity receives it.
        SDKUtils.onGetPacksList(callbackStr);
        // Unity receives the raw text even when SDKUtils could not parse it as JSON.
        SingleAPI.sendMessageToUnity(callback, callbackStr);
    }
}
