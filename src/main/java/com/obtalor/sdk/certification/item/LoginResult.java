/*
 * Answer of a login: whether it succeeded, and the username it gave.
 */
package com.obtalor.sdk.certification.item;

public class LoginResult {
    public boolean isSuccess;
    public String username;
}
