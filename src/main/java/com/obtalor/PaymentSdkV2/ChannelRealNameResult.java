/*
 * Plain holder that a channel's real-name check fills in and hands to the IChannelRealName
 * callbacks.
 */
package com.obtalor.PaymentSdkV2;

/**
 * A channel's real-name answer: verified or not, and the user's age.
 */
public class ChannelRealNameResult {
    public boolean isSuccess;
    public int age;
}
