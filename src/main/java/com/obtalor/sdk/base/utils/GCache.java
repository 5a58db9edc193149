/*
 * Mutable box for one value, read and written through getData and setData; it starts as null.
 */
package com.obtalor.sdk.base.utils;

/**
 * A holder that a callback created before its value can read it from.
 */
public class GCache<T> {

    private T mData;

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
    }
}
