package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$21 extends Thread{
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$21(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    /**
     * Takes no input. The puzzle pieces string is forwarded unchecked to the callback.
     */
    public void run() {
        String callbackStr = sdkInterface.getPuzzlePieces();
        SingleAPI.sendMessageToUnity(callback, callbackStr);
    }
}
