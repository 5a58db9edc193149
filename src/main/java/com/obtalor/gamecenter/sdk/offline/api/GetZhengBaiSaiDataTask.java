/*
 * Fetches ZhengBaiSai data of one type on a separate thread once started and passes the reply to
 * the Unity callback; type and callback are fixed at construction.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetZhengBaiSaiDataTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String type;
    private final String callback;

    GetZhengBaiSaiDataTask(SDKInterface sdkInterface, String type, String callback) {
        this.sdkInterface = sdkInterface;
        this.type = type;
        this.callback = callback;
    }

    /**
     * type picks the data requested, and the reply is forwarded unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.getZhengBaiSaiData(type);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
