package com.fxlib.util;

/**
 * Stand-in for fxlib's Encrypt. The project hides configs with it; no decoder is written, so the
 * text comes back unchanged.
 */
public class Encrypt {

    public static String Encryption(String text, int key) {
        return text;
    }
}
