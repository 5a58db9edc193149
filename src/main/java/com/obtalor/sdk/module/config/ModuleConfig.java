/*
 * Reads the module list from the "module.chg" config through AbsConfig's get. getModuleList gives
 * the names in the order written, and getModuleCls maps each name to its class. The single
 * instance is made on first use.
 */
package com.obtalor.sdk.module.config;

import android.text.TextUtils;

import com.obtalor.sdk.base.config.AbsConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块列表, from the "module.chg" asset: "modules" names the modules in load order, and each
 * name's key gives its class.
 */
public class ModuleConfig extends AbsConfig {

    private static ModuleConfig _instance;

    private ModuleConfig() {
        super("module.chg", false);
    }

    public static ModuleConfig getInstance() {
        if (_instance == null) {
            _instance = new ModuleConfig();
        }
        return _instance;
    }

    public List<String> getModuleList() {
        List<String> list = new ArrayList<>();
        // Pieces are trimmed and blanks dropped: "pay, ad,,push " gives [pay, ad, push]; a missing
        // key gives an empty list.
        for (String name : get("modules", "").split(",")) {
            if (!TextUtils.isEmpty(name.trim())) {
                list.add(name.trim());
            }
        }
        return list;
    }

    /**
     * The module's class name, or null when the name has none.
     */
    public String getModuleCls(String name) {
        return get(name, (String) null);
    }
}
