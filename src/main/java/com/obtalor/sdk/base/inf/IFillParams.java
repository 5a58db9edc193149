/*
 * Implemented by a module that returns its own entries as a JSONObject.
 */
package com.obtalor.sdk.base.inf;

import org.json.JSONObject;

/**
 * A module that adds its own entries to the SDK's parameters.
 */
public interface IFillParams {
    JSONObject getParams();
}
