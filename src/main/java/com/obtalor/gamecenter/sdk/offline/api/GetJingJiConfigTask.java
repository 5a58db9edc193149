/*
 * Fetches the JingJi config on a separate thread once started and sends the result to the Unity
 * callback; the callback name is the only state the task keeps.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetJingJiConfigTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String callback;

    GetJingJiConfigTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    /**
     * Takes no input. The config string is forwarded unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.getJingJiConfig();
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
