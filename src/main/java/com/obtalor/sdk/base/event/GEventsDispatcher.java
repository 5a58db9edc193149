/*
 * Static registry of GEvents listeners, grouped by event name. Registration order within a name is
 * kept. ids come from one counter shared by all names and start at 1, so removeEvents needs both
 * the same name and the id that was returned. Dispatch takes a snapshot under the lock and calls
 * listeners outside it.
 */
package com.obtalor.sdk.base.event;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 事件分发: listeners by event name, each under the id that registerEvents returns.
 */
public class GEventsDispatcher {

    private static final HashMap<String, LinkedHashMap<Integer, GEvents>> mEvents = new HashMap<>();
    private static int mNextId = 0;

    public static synchronized int registerEvents(String name, GEvents events) {
        LinkedHashMap<Integer, GEvents> map = mEvents.get(name);
        if (map == null) {
            map = new LinkedHashMap<>();
            mEvents.put(name, map);
        }
        // A listener registered twice gets two ids and is called twice per event.
        mNextId++;
        map.put(mNextId, events);
        return mNextId;
    }

    public static synchronized void removeEvents(String name, int id) {
        LinkedHashMap<Integer, GEvents> map = mEvents.get(name);
        if (map != null) {
            // An unknown id or the wrong name changes nothing. A name's map is kept even after it
            // becomes empty.
            map.remove(id);
        }
    }

    /**
     * Listeners run on the calling thread, over a copy, so one may register or remove others.
     */
    public static void dispatherEvent(String name, JSONObject object) {
        ArrayList<GEvents> list;
        synchronized (GEventsDispatcher.class) {
            LinkedHashMap<Integer, GEvents> map = mEvents.get(name);
            if (map == null) {
                return;
            }
            // Because this is a snapshot, a listener removed during dispatch still receives the
            // current event, and one added during dispatch waits for the next event.
            list = new ArrayList<>(map.values());
        }
        for (GEvents events : list) {
            events.onEvent(name, object);
        }
    }
}
