/*
 * Each method returns the server's reply as a string for the caller to parse.
 */
package com.obtalor.gamecenter.sdk.pbase;

/**
 * A game's own server calls.
 */
public interface IGameService {
    String checkHeart();

    String delMailList(String mail_ids);
}
