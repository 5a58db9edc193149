/*
 * Listener for named events sent by GEventsDispatcher, which passes the event name and its JSON
 * payload.
 */
package com.obtalor.sdk.base.event;

import org.json.JSONObject;

public interface GEvents {
    void onEvent(String name, JSONObject object);
}
