/*
 * Routes reply strings to Unity through UnityHelper in three forms: an explicit object and method,
 * a method on the object registered at init, or OnResult on an explicit object.
 */
package com.obtalor.gamecenter.sdk.offline.inner;

import com.obtalor.gamecenter.sdk.offline.api.SDKInterface;
import com.obtalor.sdk.base.UnityHelper;

/**
 * Answers to the Unity game.
 */
public class SingleAPI {

    public static void sendMessageToUnity(String object, String method, String msg) {
        UnityHelper.sendMessageToUnity(object, method, msg);
    }

    /**
     * To method of the object Unity named with SDKInterface.initAPIT.
     */
    public static void sendMessageToUnity(String method, String msg) {
        // Reads the static name at every call, so each send goes to whatever name is current at
        // that moment.
        sendMessageToUnity(SDKInterface.unityInitCallbackName, method, msg);
    }

    /**
     * To the given object's OnResult.
     */
    public static void sendDynamicObjectMessageToUnity(String object, String msg) {
        sendMessageToUnity(object, "OnResult", msg);
    }
}
