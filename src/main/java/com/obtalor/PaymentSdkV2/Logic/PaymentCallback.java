/*
 * A single-method callback through which a platform reports a code, a message and an extra object.
 */
package com.obtalor.PaymentSdkV2.Logic;

/**
 * A platform's answer: 100 success, 101 failure, 102 cancel (exit: 100 exit, 103 own dialog).
 */
public interface PaymentCallback {
    void onCallback(int code, String msg, Object extra);
}
