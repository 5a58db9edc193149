/*
 * Requests the log init data on a separate thread once started and sends it to the Unity callback;
 * the task keeps no state besides that callback name.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetLogInitTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String callback;

    GetLogInitTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    /**
     * Takes no input. The log init string is sent straight to the callback.
     */
    public void run() {
        String logInit = sdkInterface.getLogInit();
        SingleAPI.sendMessageToUnity(callback, logInit);
    }
}
