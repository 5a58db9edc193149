package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's game SDK: payment's listener (code 0 paid, -18004 cancelled). */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
