/*
 * Sends messages to the Unity game through UnityPlayer.UnitySendMessage, logging each one first
 * under the tag "Unity". The two-argument form always targets the payment module's Unity object.
 */
package com.obtalor.sdk.base;

import com.unity3d.player.UnityPlayer;

/**
 * Messages to the Unity game.
 */
public class UnityHelper {

    /** The Unity object that hears the payment module. */
    private static final String PAYMENT_OBJECT = "JavaInterface";

    public static void sendMessageToUnity(String object, String method, String msg) {
        // The log shows the call as object.method(msg).
        GLog.i("Unity", "UnitySendMessage " + object + "." + method + "(" + msg + ")");
        UnityPlayer.UnitySendMessage(object, method, msg);
    }

    public static void sendMessageToUnity(String method, String msg) {
        sendMessageToUnity(PAYMENT_OBJECT, method, msg);
    }
}
