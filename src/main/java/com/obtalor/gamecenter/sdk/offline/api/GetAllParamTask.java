/*
 * Runnable that calls getAllParam and sends nothing back, unlike FastLoginTask, which follows the
 * same call with a reply.
 */
package com.obtalor.gamecenter.sdk.offline.api;

/**
 * This is a Runnable, not a Thread: it starts nothing itself, and the caller decides where
 * getAllParam runs.
 */
class GetAllParamTask implements Runnable{
    private final SDKInterface sdkInterface;

    GetAllParamTask(SDKInterface sdkInterface) {
        this.sdkInterface = sdkInterface;
    }

    @Override
    public void run() {
        sdkInterface.getAllParam();
    }
}
