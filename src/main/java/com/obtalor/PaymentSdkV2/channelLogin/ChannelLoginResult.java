/*
 * Holder a channel login fills in: the success flag, the user name and a message for IChannelLogin
 * callbacks.
 */
package com.obtalor.PaymentSdkV2.channelLogin;

/**
 * A channel login's answer.
 */
public class ChannelLoginResult {
    public boolean isSuccess;
    public String username;
    public String msg;
}
