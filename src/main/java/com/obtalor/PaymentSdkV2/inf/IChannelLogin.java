/*
 * Contract a platform implements to offer its own login; showChannelLogin answers later through
 * the given callback.
 */
package com.obtalor.PaymentSdkV2.inf;

import com.obtalor.PaymentSdkV2.channelLogin.ChannelLoginResult;
import com.obtalor.sdk.inf.GAction;

/**
 * A platform's own login (channel builds).
 */
public interface IChannelLogin {
    String getPlatName();

    boolean hasChannelLogin();

    void showChannelLogin(GAction<ChannelLoginResult> callback);

    String getChannelUserName();

    boolean isChannelLoginSuccess();
}
