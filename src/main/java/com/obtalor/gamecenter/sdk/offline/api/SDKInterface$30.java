package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$30 extends Thread{
    private final SDKInterface sdkInterface;
    private final String data;
    private final String callback;

    SDKInterface$30(SDKInterface sdki, String str, String l) {
        sdkInterface = sdki;
        data = str;
        callback = l;
    }

    public void run() {
        // Both the call and the send sit inside the try, so any exception leaves Unity without a
        // reply.
        try {
            String rankData = sdkInterface.addJingJiScore(data);
            SingleAPI.sendMessageToUnity(callback, rankData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
