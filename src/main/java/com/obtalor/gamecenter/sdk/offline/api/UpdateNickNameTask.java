/*
 * Sends a nickname change through updateNickName on its own thread and routes the reply to a
 * method of the Unity object set at init.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class UpdateNickNameTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String nickname;
    /**
     * A method name on that registered object, not an object name.
     */
    private final String callback;

    UpdateNickNameTask(SDKInterface sdkInterface, String nickname, String callback) {
        this.sdkInterface = sdkInterface;
        this.nickname = nickname;
        this.callback = callback;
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
