/*
 * Validates account credentials against fixed patterns; each check rejects empty or null input
 * first, then requires 6 to 12 characters.
 */
package com.obtalor.sdk.account.impl.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class ValidUtils {

   

    public static boolean isUsernameValidate(String username) {
        if (TextUtils.isEmpty(username)) {
            return false;
        }

        // Digits, ASCII letters and underscore only; "ab_123" passes.
        return Pattern.matches("^[_\\da-zA-Z]{6,12}$", username);
    }

    public static boolean isPwdValidate(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }

        return Pattern.matches("^[\\da-zA-Z]{6,12}$", pwd);
    }

}
