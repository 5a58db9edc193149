package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$29 extends Thread{
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$29(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    /**
     * Takes no input. The config string is forwarded unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.getJingJiConfig();
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
