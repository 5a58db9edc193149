/*
 * Requests the two permissions in PERMISSIONS, asking only for those not yet granted. If every one
 * is already granted, grant is called at once with CODE_MULTI_PERMISSION. Otherwise the system
 * dialog runs, and the result reaches the activity's onRequestPermissionsResult with that same
 * code; grant is not called on that path.
 */
package com.obtalor.sdk.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

/**
 * Asks for the permissions the SDK reads the device with (phone state, storage). When all are
 * granted the grant comes at once; otherwise the activity's onRequestPermissionsResult goes on.
 */
public class PermissionUtils {

    public static final int CODE_MULTI_PERMISSION = 100;

    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    public static void requestMultiPermissions(Activity activity, PermissionGrant grant) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // For example, with phone state granted and storage not, only storage is
                // requested.
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            // grant must be non-null on this path, since it is called directly.
            grant.onPermissionGranted(CODE_MULTI_PERMISSION);
            return;
        }
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), CODE_MULTI_PERMISSION);
    }
}
