/*
 * Makes log ids of the form session-n, where n counts up from 1 within a session, for example
 * "uuid-1", "uuid-2". initCreator starts a new random session and resets the count.
 */
package com.obtalor.sdk.applog;

import java.util.UUID;

/**
 * Log ids: this run's session id and a running number.
 */
class IDCreator {

    private static String mSession = "";
    private static int mCount = 0;

    static synchronized void initCreator() {
        mSession = UUID.randomUUID().toString();
        mCount = 0;
    }

    static synchronized String nextId() {
        // Pre-increment means the first id after initCreator ends in 1. Synchronization keeps ids
        // unique when several threads call this at once.
        return mSession + "-" + (++mCount);
    }
}
