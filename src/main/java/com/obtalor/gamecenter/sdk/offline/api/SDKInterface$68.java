package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$68 extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$68(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    /**
     * Takes no input. The collection data is forwarded unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.getCollectionData();
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
