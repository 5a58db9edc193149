package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$9 extends Thread{
    private final SDKInterface sdkInterface;
    private final String callback;

    SDKInterface$9(SDKInterface sdki, String l) {
        sdkInterface = sdki;
        callback = l;
    }

    public void run() {
        String callbackStr = sdkInterface.getPacksList();
        // SDKUtils handles the pack list before Unity receives it.
        SDKUtils.onGetPacksList(callbackStr);
        SingleAPI.sendMessageToUnity(callback, callbackStr);
    }
}
