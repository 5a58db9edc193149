package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$74 extends Thread{
    private final SDKInterface sdkInterface;
    private final String data;
    private final String callback;

    SDKInterface$74(SDKInterface sdki, String str, String l) {
        sdkInterface = sdki;
        data = str;
        callback = l;
    }

    public void run() {
        String result = sdkInterface.getCommonData(data);
        // Nothing is sent when the callback or the result is null. An empty result is still
        // forwarded.
        if(callback!=null){
            if(result!=null){
                SingleAPI.sendMessageToUnity(callback, result);
            }
        }
    }
}
