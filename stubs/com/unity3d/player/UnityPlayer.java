package com.unity3d.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Unity engine's UnityPlayer (Unity is not rebuilt here): each message the SDK
 * sends to the game is recorded and printed.
 */
public class UnityPlayer {

    /** The messages sent, oldest first: {object, method, message}. */
    public static final List<String[]> messages = Collections.synchronizedList(new ArrayList<String[]>());

    public static void UnitySendMessage(String object, String method, String message) {
        messages.add(new String[]{object, method, message});
        System.out.println("[Unity] " + object + "." + method + "(" + message + ")");
    }
}
