package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's game SDK: the real-name dialog's listener. */
public interface OnRealNameVerifyProcessListener {
    void onSuccess();

    void onFailure();

    void closeProgress();
}
