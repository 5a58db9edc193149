package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$31 extends Thread{
    private final SDKInterface sdkInterface;
    private final String limit;
    private final String callback;

    SDKInterface$31(SDKInterface sdki, String str, String l) {
        sdkInterface = sdki;
        limit = str;
        callback = l;
    }

    /**
     * limit stays a String and is passed unparsed to getJingJiRank.
     */
    public void run() {
        String rank = sdkInterface.getJingJiRank(limit);
        SingleAPI.sendMessageToUnity(callback, rank);
    }
}
