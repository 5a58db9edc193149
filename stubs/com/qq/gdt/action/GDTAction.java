package com.qq.gdt.action;

import org.json.JSONObject;

/** Stand-in for Tencent GDT's action SDK (ad services are not rebuilt here): logs the call. */
public class GDTAction {
    /**
     * The real SDK reports the action; nothing is sent here.
     */
    public static void logAction(String action, JSONObject param) {
        System.out.println("[GDTAction] " + action + " " + param);
    }
}
