package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$61 extends Thread {
    private final SDKInterface sdkInterface;
    private final String data;
    private final String payLimit;
    private final String callback;

    SDKInterface$61(SDKInterface sdki, String string,String string2, String l) {
        sdkInterface = sdki;
        data = string;
        payLimit=string2;
        callback = l;
    }

    public void run() {
        // Both the call and the send sit inside the try, so any exception means Unity receives
        // nothing.
        try {
            String rank = sdkInterface.activityConfig(data,payLimit);
            SingleAPI.sendMessageToUnity(callback, rank);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
