package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$69 extends Thread {
    private final SDKInterface sdkInterface;
    private final String phone;
    private final String data;
    private final String callback;

    SDKInterface$69(SDKInterface sdki, String string,String string1, String l) {
        sdkInterface = sdki;
        phone = string;
        data=string1;
        callback = l;
    }

    public void run() {
        // Phone and data go to rechargeGoods in constructor order, and the reply is forwarded
        // unchecked.
        String result = sdkInterface.rechargeGoods(phone,data);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
