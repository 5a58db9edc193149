/*
 * Shares one cached pool: it creates threads as tasks arrive, reuses idle ones and has no size
 * limit.
 */
package com.obtalor.sdk.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one pool that network work runs on.
 */
public class ThreadPool {

    private static final ExecutorService mPool = Executors.newCachedThreadPool();

    public static ExecutorService getThreadPool() {
        return mPool;
    }
}
