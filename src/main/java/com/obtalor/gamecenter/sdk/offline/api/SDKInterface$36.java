package com.obtalor.gamecenter.sdk.offline.api;

/**
 * This is a Runnable, not a Thread: it starts nothing itself, and the caller decides where
 * getAllParam runs.
 */
class SDKInterface$36 implements Runnable{
    private final SDKInterface sdkInterface;

    SDKInterface$36(SDKInterface sdki) {
        sdkInterface = sdki;
    }

    @Override
    public void run() {
        sdkInterface.getAllParam();
    }
}
