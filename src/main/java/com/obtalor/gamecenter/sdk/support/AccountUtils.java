/*
 * Starts the current game user's login and discards the UserData it returns.
 */
package com.obtalor.gamecenter.sdk.support;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;

public class AccountUtils {

    /**
     * 快速登录: the game user's login.
     */
    public static void fastLogin() {
        SdkAPI.getInf().getGameUser().doLogin();
    }
}
