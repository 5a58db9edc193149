package com.obtalor.gamecenter.sdk.offline.api;

class SDKInterface$43 extends Thread {
    private final SDKInterface sdkInterface;
    private final String rival_id;
    private final String callback;

    SDKInterface$43(SDKInterface sdki, String rivalId, String l) {
        sdkInterface = sdki;
        rival_id = rivalId;
        callback = l;
    }

    /**
     * rival_id is passed as given, and the rival's data goes unchecked to the callback.
     */
    public void run() {
        String data = sdkInterface.getPvpUserData(rival_id);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
