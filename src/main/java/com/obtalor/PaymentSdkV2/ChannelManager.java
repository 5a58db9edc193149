/*
 * Finds the platform adapter that offers its own channel login and runs that login, turning the
 * adapter's ChannelLoginResult into the account-level IChannelLoginResult for the caller.
 * getChannelLoginImpl scans platforms through PlatformManager.forEach; showChannelLogin either
 * answers directly when no adapter qualifies or forwards to the adapter and maps its result.
 */
package com.obtalor.PaymentSdkV2;

import com.obtalor.PaymentSdkV2.channelLogin.ChannelLoginResult;
import com.obtalor.PaymentSdkV2.inf.IChannelLogin;
import com.obtalor.PaymentSdkV2.model.PlatformAdapter;
import com.obtalor.PaymentSdkV2.model.PlatformManager;
import com.obtalor.sdk.account.inf.IChannelLoginResult;
import com.obtalor.sdk.inf.GAction;
import com.obtalor.sdk.inf.GAction2;

public class ChannelManager {

    public static IChannelLogin getChannelLoginImpl() {
        // A one-element array lets the anonymous callback store the match, because locals captured
        // by an inner class must be final.
        final IChannelLogin[] ret = new IChannelLogin[1];
        PlatformManager.forEach(new GAction2<String, PlatformAdapter>() {
            @Override
            public void onResult(String platform, PlatformAdapter adapter) {
                if (adapter.hasChannelLogin()) {
                    // A later matching adapter replaces an earlier one, so the last qualifying
                    // platform in iteration order wins.
                    ret[0] = adapter;
                }
            }
        });
        return ret[0];
    }

    public static void showChannelLogin(final GAction<IChannelLoginResult> call) {
        final IChannelLogin adapter = getChannelLoginImpl();
        // With no channel login, the caller still gets a success with an empty username; hasImpl
        // false is what tells it no channel login exists.
        if (adapter == null) {
            IChannelLoginResult cr = new IChannelLoginResult();
            cr.isSuccess = true;
            cr.username = "";
            cr.msg = "";
            cr.hasImpl = false;
            call.onResult(cr);
        } else {
            adapter.showChannelLogin(new GAction<ChannelLoginResult>() {
                @Override
                public void onResult(ChannelLoginResult data) {
                    IChannelLoginResult result = new IChannelLoginResult();
                    // A null result from the adapter becomes a failure with no username, and msg
                    // carries the platform name rather than an error text.
                    if (data == null) {
                        result.isSuccess = false;
                    } else {
                        result.isSuccess = data.isSuccess;
                        result.username = data.username;
                    }
                    result.msg = adapter.getPlatName();
                    call.onResult(result);
                }
            });
        }
    }
}
