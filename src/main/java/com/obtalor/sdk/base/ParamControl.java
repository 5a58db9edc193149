/*
 * Keeps one static IFillParamInterface. Each setFillParamImpl call replaces the previous one, and
 * passing null clears it.
 */
package com.obtalor.sdk.base;

import org.json.JSONObject;

/**
 * Holds the object that fills the SDK's parameters (ModuleManager, from its modules).
 */
public class ParamControl {

    private static IFillParamInterface mFillParamImpl;

    public static void setFillParamImpl(IFillParamInterface impl) {
        mFillParamImpl = impl;
    }

    public interface IFillParamInterface {
        JSONObject getParams();
    }
}
