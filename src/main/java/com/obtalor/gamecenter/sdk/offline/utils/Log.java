/*
 * Gives the game-center code a printStackTrace that passes exceptions to GLog's ex.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import com.obtalor.sdk.base.GLog;

/**
 * GLog under the name the game-center code logs with.
 */
public class Log extends GLog {

    public static void printStackTrace(Throwable e) {
        ex(e);
    }
}
