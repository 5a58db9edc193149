package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$27 extends Thread{
    private final SDKInterface sdkInterface;
    private final String nickName;
    private final String phoneNumber;
    private final String callback;

    /**
     * Constructor order is nickname then phone number, the same order updateUser receives them.
     */
    SDKInterface$27(SDKInterface sdki, String s, String s1, String l) {
        sdkInterface = sdki;
        nickName = s;
        phoneNumber = s1;
        callback = l;
    }

    public void run() {
        String data = sdkInterface.updateUser(nickName, phoneNumber);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
