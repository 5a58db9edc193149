/*
 * Holds the user id the UID login returned; it is fixed at construction and never changed.
 */
package com.obtalor.sdk.user.model;

/**
 * The user that the UID login gave.
 */
public class UserModel {

    private final String userId;

    public UserModel(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
