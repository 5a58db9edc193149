package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$63 extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$63(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    /**
     * Takes no input. The user count is forwarded unchecked to the callback.
     */
    public void run() {
        String rank = sdkInterface.getPkUserCount();
        SingleAPI.sendMessageToUnity(callback, rank);
    }
}
