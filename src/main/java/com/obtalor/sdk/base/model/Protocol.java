/*
 * Parses server replies of the form {"status","msg","data"}. The parser fills itself from the data
 * object, and the Protocol then hands that same parser object back as getData(). For example,
 * {"status":1,"msg":"ok","data":{...}} with a parser that returns true gives isResponseSuccess()
 * true and getData() == parser. A reply that is not JSON gives status 0 and a network-error
 * message.
 */
package com.obtalor.sdk.base.model;

import org.json.JSONObject;

/**
 * A server reply {"status", "msg", "data"}: status 1 is success, and the data object goes to the
 * given parser, which becomes getData() when it accepts it.
 */
public class Protocol<T> {

    private int status = 0;
    private String message = "";
    private T data;

    @SuppressWarnings("unchecked")
    public void parse(String response, IServerDataParse<T> parser) {
        // Reset first, so reusing the object for another reply never keeps the previous data.
        data = null;
        try {
            JSONObject json = new JSONObject(response);
            status = json.optInt("status", 0);
            message = json.optString("msg", "");
            JSONObject obj = json.optJSONObject("data");
            // If data is missing or not an object, or the parser returns false, getData() stays
            // null even when status is 1.
            if (obj != null && parser != null && parser.parse(obj)) {
                // This cast only holds when T is the parser's own class. The parser itself becomes
                // the data.
                data = (T) parser;
            }
        } catch (Exception e) {
            // Also reached when the parser throws, so a failing parser reads as a failed request.
            status = 0;
            message = "网络异常，请稍后重试";
        }
    }

    public boolean isResponseSuccess() {
        return status == 1;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public interface IServerDataParse<T> {
        boolean parse(JSONObject data);
    }
}
