/*
 * Checks whether a package is installed by asking PackageManager for its info; any exception,
 * including the one for an unknown name, gives false.
 */
package com.obtalor.gamecenter.sdk.offline.utils;

import android.content.Context;

public class SysCaller {

    public static boolean isInstall(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
