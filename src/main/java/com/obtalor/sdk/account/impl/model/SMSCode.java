/*
 * Reads the "sms_code" string and the "expire" number from server JSON, with an empty string and
 * zero as defaults; parse always returns true.
 */
package com.obtalor.sdk.account.impl.model;

import com.obtalor.sdk.base.model.Protocol;

import org.json.JSONObject;

public class SMSCode implements Protocol.IServerDataParse<SMSCode> {

    private String smsCode;
    private long expire;
    @Override
    public boolean parse(JSONObject data) {
        this.smsCode = data.optString("sms_code", "");
        this.expire = data.optLong("expire", 0);
        return true;
    }
}
