/*
 * The key passed to the constructor is not stored, so every instance behaves the same.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

/**
 * The code's hidden strings go through here. No decoder is written for them: decrypt gives the
 * text back unchanged.
 */
public class DES {

    public DES(String key) {
    }

    public String decrypt(String text) {
        return text;
    }
}
