/*
 * Parses a server JSON object into a username and a platform id taken from the "guid" key, and
 * keeps the whole object. Missing keys become empty strings, and parse always reports success.
 */
package com.obtalor.sdk.account.impl.model;

import com.obtalor.sdk.base.model.Protocol;

import org.json.JSONObject;

public class Account implements Protocol.IServerDataParse<Account> {
    private String username;
    private String platUID;
    private JSONObject mOriJson;

    @Override
    public boolean parse(JSONObject data) {
        this.mOriJson = data;
        username = data.optString("username", "");
        platUID = data.optString("guid", "");
        return true;
    }

    public String getPlatUID() {
        return platUID;
    }

    public String getUsername() {
        return username;
    }

}
