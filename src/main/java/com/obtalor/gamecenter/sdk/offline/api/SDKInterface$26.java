package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$26 extends Thread{
    private final SDKInterface sdkInterface;
    private final String nickname;
    private final String callback;

    SDKInterface$26(SDKInterface sdki, String s, String l) {
        sdkInterface = sdki;
        nickname = s;
        callback = l;
    }

    /**
     * The nickname is passed as given, and the update reply is forwarded unchecked to the
     * callback.
     */
    public void run() {
        String data = sdkInterface.updateNickName(nickname);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
