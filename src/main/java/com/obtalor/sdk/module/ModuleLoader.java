/*
 * Finds module jars and loads classes from them. doInitialize scans the app's modules directory
 * into a name-to-path table, and loadClass then opens the jar recorded under a name with a
 * DexClassLoader. Both share the static table and Application, so doInitialize must run first;
 * before it the table is empty and loadClass gives null.
 */
package com.obtalor.sdk.module;

import android.app.Application;

import com.obtalor.sdk.base.GLog;

import java.io.File;
import java.util.HashMap;

import dalvik.system.DexClassLoader;

/**
 * Modules shipped as files: "modules/NAME.jar" under the app's files. A module without a file
 * comes from the app's own classes (ModuleManager falls back when loadClass gives null).
 */
class ModuleLoader {

    /**
     * Module name, the file name without ".jar", to absolute jar path; filled only by
     * doInitialize.
     */
    private static final HashMap<String, String> mDexPaths = new HashMap<>();
    private static Application mApp;

    static HashMap<String, String> doInitialize(Application app) {
        mApp = app;
        // Cleared so a second initialization drops jars that are gone.
        mDexPaths.clear();
        // listFiles gives null when the directory is missing or unreadable, which leaves the table
        // empty.
        File[] files = new File(app.getFilesDir(), "modules").listFiles();
        if (files != null) {
            for (File f : files) {
                String name = f.getName();
                if (name.endsWith(".jar")) {
                    // For example "modules/pay.jar" becomes the key "pay"; files with other
                    // endings are skipped.
                    mDexPaths.put(name.substring(0, name.length() - 4), f.getAbsolutePath());
                }
            }
        }
        // A copy, so callers can't change the table that loadClass reads.
        return new HashMap<>(mDexPaths);
    }

    static Class<?> loadClass(String name, String cls) {
        String path = mDexPaths.get(name);
        if (path == null) {
            return null;
        }
        try {
            // Optimized dex output goes to the app's private "module_opt" directory; mode 0 is
            // Context.MODE_PRIVATE.
            File opt = mApp.getDir("module_opt", 0);
            // A new loader is made on every call, with the app's class loader as parent, so
            // classes the app already has resolve from the parent first; any load error is logged
            // and gives null.
            return new DexClassLoader(path, opt.getAbsolutePath(), null, mApp.getClassLoader()).loadClass(cls);
        } catch (Exception e) {
            GLog.ex(e);
            return null;
        }
    }
}
