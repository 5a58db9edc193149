/*
 * Answers an asynchronous call with one value, as UserAPI's login does with a UserModel.
 */
package com.obtalor.sdk.inf;

/**
 * 单参数回调
 */
public interface GAction<T> {
    void onResult(T t);
}
