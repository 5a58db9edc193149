/*
 * Answers with two values, as AccountAPI.showLogin gives a uid and its JSON data.
 */
package com.obtalor.sdk.inf;

/**
 * 双参数回调
 */
public interface GAction2<A, B> {
    void onResult(A a, B b);
}
