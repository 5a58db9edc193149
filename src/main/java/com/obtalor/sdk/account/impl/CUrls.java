/*
 * Holds the channel-login binding endpoint, built on the shared user API root.
 */
package com.obtalor.sdk.account.impl;

public class CUrls {
    private static final String URL_ROOT = "https://api.account.example/user/";
    public static final String URL_BIND_CHANNEL_LOGIN = URL_ROOT + "tlg";
}
