/*
 * A callback that dialogs call once with their boolean outcome.
 */
package com.obtalor.gamecenter.sdk.offline.listener;

/**
 * A dialog's outcome: true when it closed having done its work.
 */
public interface CheckCodeListener {
    void onResult(boolean result);
}
