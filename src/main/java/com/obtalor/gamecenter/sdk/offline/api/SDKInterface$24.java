package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$24 extends Thread{
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    SDKInterface$24(SDKInterface sdki, String str, String l) {
        sdkInterface = sdki;
        type = str;
        callback = l;
    }

    /**
     * type picks the data requested, and the reply is forwarded unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.getZhengBaiSaiData(type);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
