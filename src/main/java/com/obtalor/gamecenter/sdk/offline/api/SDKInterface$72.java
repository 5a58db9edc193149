package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$72 extends Thread{
    private final SDKInterface sdkInterface;
    private final String starttime;
    private final String endtime;
    private final String callback;

    SDKInterface$72(SDKInterface sdki, String str, String string, String l) {
        sdkInterface = sdki;
        starttime = str;
        endtime = string;
        callback = l;
    }

    public void run() {
        // Start and end times pass through as strings. No format or ordering check happens here.
        String result = sdkInterface.getTotelPrice(starttime, endtime);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
