/*
 * Holds one JSON object of SDK parameters. set replaces it and dispatches EVENT_PARAM_GET with it
 * to listeners. getParamsKey reads string values from its nested "param" object.
 */
package com.obtalor.sdk.base;

import com.obtalor.sdk.base.event.GEventsDispatcher;

import org.json.JSONObject;

public class ParamManager {

    public static final String EVENT_PARAM_GET ="__EVENT_PARAM_GET__";

    private static JSONObject _js;

    public static void set(JSONObject o){
        _js=o;
        GEventsDispatcher.dispatherEvent(EVENT_PARAM_GET,o);
    }

    /**
     * Lazily creates an empty object, so readers never get null, even before set or after
     * set(null).
     */
    private static JSONObject getParams() {
        if(_js==null){
            _js= new JSONObject();
        }
        return _js;
    }

    public static String getParamsKey(String key, String defaultValue) {
        String ret = defaultValue;
        try {
            JSONObject obj = getParams();
            JSONObject params = obj.optJSONObject("param");
            // With no nested "param" object the default comes back; for example, {} yields
            // defaultValue.
            if (params == null) {
                return ret;
            }

            ret = params.optString(key, defaultValue);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getAll() {
        return getParams().toString();
    }


}
