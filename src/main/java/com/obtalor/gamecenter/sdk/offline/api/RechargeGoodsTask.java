/*
 * Submits a goods recharge for a phone and data string on a separate thread once started, then
 * forwards the server's reply to the Unity callback chosen at construction.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class RechargeGoodsTask extends Thread {
    private final SDKInterface sdkInterface;
    /**
     * rechargeGoods posts this under the key phone and data under data.
     */
    private final String phone;
    private final String data;
    private final String callback;

    RechargeGoodsTask(SDKInterface sdkInterface, String phone, String data, String callback) {
        this.sdkInterface = sdkInterface;
        this.phone = phone;
        this.data = data;
        this.callback = callback;
    }

    public void run() {
        // Phone and data go to rechargeGoods in constructor order, and the reply is forwarded
        // unchecked.
        String result = sdkInterface.rechargeGoods(phone,data);
        SingleAPI.sendMessageToUnity(callback, result);
    }
}
