/*
 * Input to the ILogin calls, carrying the quick-registered user name as a public field.
 */
package com.obtalor.sdk.certification.item;

/**
 * What the game knows of its user: a quick-registered name counts as logged in.
 */
public class Params {
    public String quickRegUserName;
}
