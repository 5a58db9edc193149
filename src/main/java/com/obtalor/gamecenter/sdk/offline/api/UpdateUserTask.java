/*
 * Updates a user's nickname and phone number through updateUser on a separate thread, then sends
 * the result to the given method of the Unity object registered at init.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class UpdateUserTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String nickName;
    private final String phoneNumber;
    private final String callback;

    /**
     * Constructor order is nickname then phone number, the same order updateUser receives them.
     */
    UpdateUserTask(SDKInterface sdkInterface, String nickName, String phoneNumber, String callback) {
        this.sdkInterface = sdkInterface;
        this.nickName = nickName;
        this.phoneNumber = phoneNumber;
        this.callback = callback;
    }

    public void run() {
        // Both values pass as received; nothing here checks them for null or empty.
        String data = sdkInterface.updateUser(nickName, phoneNumber);
        SingleAPI.sendMessageToUnity(callback, data);
    }
}
