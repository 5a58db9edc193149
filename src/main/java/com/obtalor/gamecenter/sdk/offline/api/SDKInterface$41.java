package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$41 extends Thread {
    private final SDKInterface sdkInterface;
    private final int type;
    private final String callback;

    SDKInterface$41(SDKInterface sdki, int levelType, String l) {
        sdkInterface = sdki;
        type = levelType;
        callback = l;
    }

    /**
     * type is an int level type passed straight to getArchiveStatus.
     */
    public void run() {
        String data = sdkInterface.getArchiveStatus(type);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
