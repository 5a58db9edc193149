/*
 * Builds one log record as a JSON object at construction time. Each field is a snapshot taken
 * then: a fresh IDCreator id, the user id, the app and channel ids from GameBaseConfig, and the
 * time in epoch milliseconds. Other code in the package reads json directly.
 */
package com.obtalor.sdk.applog;

import com.obtalor.sdk.base.config.GameBaseConfig;
import com.obtalor.sdk.user.UserAPI;

import org.json.JSONObject;

/**
 * A game or SDK event: its action and parameter, with who and when.
 */
class GameLog {

    final JSONObject json = new JSONObject();

    GameLog(String action, String param) {
        // The two-argument form always uses type "game".
        this("game", action, param);
    }

    GameLog(String type, String action, String param) {
        try {
            // If any put throws, the catch ends the constructor, so the fields after it are
            // missing from json.
            json.put("id", IDCreator.nextId());
            json.put("type", type);
            json.put("action", action);
            json.put("param", param);
            json.put("uid", UserAPI.getUid());
            json.put("game_id", GameBaseConfig.getInstance().getAppId());
            json.put("channel_id", GameBaseConfig.getInstance().getChannelId());
            json.put("time", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
