package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$40 extends Thread {
    private final SDKInterface sdkInterface;
    private final String key;
    private final String callback;

    SDKInterface$40(SDKInterface sdki, String gameFileKey, String l) {
        sdkInterface = sdki;
        key = gameFileKey;
        callback = l;
    }

    /**
     * The key is passed as given, and the notify reply goes unchecked to the callback.
     */
    public void run() {
        String notify = sdkInterface.notifyGameArchiveFile(key);
        SingleAPI.sendMessageToUnity(callback, notify);
    }
}
