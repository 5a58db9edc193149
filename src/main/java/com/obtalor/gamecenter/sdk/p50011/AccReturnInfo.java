/*
 * A plain holder: status starts at 0, message and serverinfo at "", and muser at null.
 */
package com.obtalor.gamecenter.sdk.p50011;

/**
 * A login call's outcome: the server's status and message, its reply, and the user it gave.
 */
public class AccReturnInfo {
    public int status = 0;
    public String message = "";
    public String serverinfo = "";
    public AccUser muser;
}
