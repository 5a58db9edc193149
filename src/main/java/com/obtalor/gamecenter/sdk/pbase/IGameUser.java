/*
 * Reached through SdkAPI.getInf().getGameUser(); HttpClientUtil calls fillBaseParams on every
 * request, and AccountUtils calls doLogin.
 */
package com.obtalor.gamecenter.sdk.pbase;

import org.json.JSONObject;

/**
 * A game's user: its login and what its requests carry.
 */
public interface IGameUser {
    UserData doLogin();

    String getUid();

    String getUUID();

    String getNickname();

    void syncLocalNickName(String nick);

    void fillBaseParams(JSONObject jo);

    String updateUserInfo(String nick, String phone);
}
