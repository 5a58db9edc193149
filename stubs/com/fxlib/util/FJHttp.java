package com.fxlib.util;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import standin.Http;

/**
 * Stand-in for fxlib's FJHttp: a form POST of the given fields; the reply's text, "" on failure.
 */
public class FJHttp {

    public static String request(String url, HashMap<String, String> params, String method) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
            return Http.post(url, "application/x-www-form-urlencoded", form.toString());
        } catch (Exception e) {
            System.out.println("FJHttp.request " + url + " failed: " + e);
            return "";
        }
    }
}
