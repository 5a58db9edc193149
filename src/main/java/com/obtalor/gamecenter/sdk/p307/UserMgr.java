/*
 * Supplies the device uuid that HttpClientUtil adds to every game-server request.
 */
package com.obtalor.gamecenter.sdk.p307;

import android.content.Context;
import android.text.TextUtils;

import com.obtalor.gamecenter.sdk.offline.api.SdkAPI;
import com.obtalor.gamecenter.sdk.offline.utils.Utils;

import java.util.UUID;

public class UserMgr {

    /**
     * The device's uuid: the stored one, else a new one stored under the channel's key.
     */
    public static synchronized String getUUID() {
        Context ctx = SdkAPI.getContext();
        String uuid = Utils.GetUuidWithoutCreate(ctx);
        // A new uuid is made only when none is stored; the method is synchronized so two first
        // calls cannot each create and store a different one.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // Stored in the preferences file named after the package, under the channel id plus a
            // fixed suffix; apply writes it to disk in the background.
            ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE).edit()
                    .putString(SdkAPI.getChannelId() + "__key___", uuid).apply();
        }
        return uuid;
    }
}
