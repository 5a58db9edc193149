package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$25 extends Thread{
    private final SDKInterface sdkInterface;
    private final String data;
    private final String type;
    private final String callback;

    /**
     * Constructor order is data then type, the same order addZhengBaiSaiScore takes them.
     */
    SDKInterface$25(SDKInterface sdki, String str, String str1, String l) {
        sdkInterface = sdki;
        data = str;
        type = str1;
        callback = l;
    }

    public void run() {
        String score = sdkInterface.addZhengBaiSaiScore(data, type);
        SingleAPI.sendMessageToUnity(callback, score);
    }
}
