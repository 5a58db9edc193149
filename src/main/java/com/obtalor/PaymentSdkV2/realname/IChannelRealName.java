/*
 * Contract for a platform's own real-name and anti-addiction handling. Lookups and dialogs answer
 * through callbacks, while the three boolean methods report what the platform supports.
 */
package com.obtalor.PaymentSdkV2.realname;

import com.obtalor.PaymentSdkV2.ChannelRealNameResult;
import com.obtalor.sdk.inf.GAction;

/**
 * A platform's own real-name check and anti-addiction.
 */
public interface IChannelRealName {
    void getRealNameResult(String channelUserName, GAction<ChannelRealNameResult> callback);

    void showChannelRealName(String channelUserName, GAction<ChannelRealNameResult> callback);

    boolean hasChannelCertification();

    boolean canShowChannelRealName();

    boolean hasChannelPreventAddition();
}
