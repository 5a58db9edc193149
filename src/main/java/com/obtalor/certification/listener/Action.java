package com.obtalor.certification.listener;

import com.obtalor.sdk.inf.GAction;

/**
 * The certification callback: GAction under the name the certification listeners use.
 */
public interface Action<T> extends GAction<T> {
}
