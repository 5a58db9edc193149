/*
 * Fetches the model config for one type on a separate thread once started, then sends the reply to
 * the Unity callback; type and callback are fixed at construction.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetModelConfigTask extends Thread {
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    GetModelConfigTask(SDKInterface sdkInterface, String type, String callback) {
        this.sdkInterface = sdkInterface;
        this.type = type;
        this.callback = callback;
    }

    /**
     * type is passed as given, and the model config reply is forwarded unchecked to the callback.
     */
    public void run() {
        String result = sdkInterface.getModelConfig(type);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
