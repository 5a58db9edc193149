package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$42 extends Thread {
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$42(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    /**
     * Takes no input. The PvP user list is forwarded unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.getPvpUserList();
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
