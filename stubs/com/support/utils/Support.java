package com.support.utils;

import org.json.JSONObject;

import standin.Http;

/**
 * Stand-in for the outside com.support.utils library: the two members the project calls.
 */
public class Support {

    /**
     * POSTs body as JSON (nothing when null) and returns the reply, or "" on any failure.
     */
    public static String post2(String url, JSONObject body) {
        try {
            return Http.post(url, "application/json; charset=utf-8", body == null ? "" : body.toString());
        } catch (Exception e) {
            System.out.println("Support.post2 " + url + " failed: " + e);
            return "";
        }
    }

    /**
     * The project hides strings with this; no decoder is written, so mode 100 ("encode") and 200
     * ("decode") both give s back unchanged.
     */
    public static String parse(String s, int mode) {
        return s;
    }
}
