/*
 * Holds the pack list JSON in a mutable static field shared by the whole process.
 */
package com.obtalor.gamecenter.sdk.offline;

import org.json.JSONObject;

/**
 * What the game server gave at login and in the pack list.
 */
public class Global {
    public static JSONObject packListJson;
}
