/*
 * Fetches the puzzle pieces on a separate thread once started and sends the reply to the Unity
 * callback; the task holds nothing but that callback name.
 */
package com.obtalor.gamecenter.sdk.offline.api;

class GetPuzzlePiecesTask extends Thread{
    private final SDKInterface sdkInterface;
    private final String callback;

    GetPuzzlePiecesTask(SDKInterface sdkInterface, String callback) {
        this.sdkInterface = sdkInterface;
        this.callback = callback;
    }

    /**
     * Takes no input. The puzzle pieces string is forwarded unchecked to the callback.
     */
    public void run() {
        String callbackStr = sdkInterface.getPuzzlePieces();
        SingleAPI.sendMessageToUnity(callback, callbackStr);
    }
}
