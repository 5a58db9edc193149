package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$45 extends Thread {
    private final SDKInterface sdkInterface;
    private final String limit;
    private final String callback;

    SDKInterface$45(SDKInterface sdki, String string1, String l) {
        sdkInterface = sdki;
        limit = string1;
        callback = l;
    }

    /**
     * limit stays a String and is passed unparsed to getPvpRank.
     */
    public void run() {
        String data = sdkInterface.getPvpRank(limit);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
