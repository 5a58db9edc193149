package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$55 extends Thread {
    private final SDKInterface sdkInterface;
    private final String mail_ids;
    private final String callback;

    SDKInterface$55(SDKInterface sdki, String string, String l) {
        sdkInterface = sdki;
        mail_ids = string;
        callback = l;
    }

    /**
     * mail_ids travels as a single string and is not split here. The reply goes to the callback.
     */
    public void run() {
        String data = sdkInterface.delMailList(mail_ids);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
