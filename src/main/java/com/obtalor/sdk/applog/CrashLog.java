/*
 * A GameLog of type "crash", whose title becomes the action and whose trace becomes the param.
 */
package com.obtalor.sdk.applog;

/**
 * A crash: its title and the stack trace.
 */
class CrashLog extends GameLog {

    CrashLog(String title, String log) {
        super("crash", title, log);
    }
}
