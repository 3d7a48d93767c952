/*
 * Static helpers that find which of a set of runtime permissions are not yet held, request only
 * those, and reduce a request's result to one granted or denied call on a PermissionCallback.
 */
package org.jalnorel.Jalnorel.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode, PermissionCallback callback) {
        // Only the permissions not yet held are requested, so the system dialog lists just the
        // missing ones.
        List<String> ungrantedPermissions = ungrantedPermissions(activity, permissions);

        if (!ungrantedPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, ungrantedPermissions.toArray(new String[0]), requestCode);
        } else {
            // When nothing is missing, granted is reported synchronously before requestPermissions
            // returns, and the activity's onRequestPermissionsResult is never reached for this
            // request.
            callback.onPermissionGranted();
        }
    }

    public static void handlePermissionsResult(String[] permissions, int grantedPermissions[], PermissionCallback callback) {
        List<String> permissionsNotGranted = new ArrayList<>();
        // The permissions and grantedPermissions arrays are parallel, indexed by i. A single
        // non-granted entry among any number of them makes the whole group report denied.
        for (int i = 0; i < grantedPermissions.length; i++) {
            if (grantedPermissions[i] != PackageManager.PERMISSION_GRANTED) permissionsNotGranted.add(permissions[i]);
        }

        if (permissionsNotGranted.isEmpty()) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }

    public static boolean hasCalendarPermissions(Context context) {
        return hasPermissions(context, PermissionActivity.calendarPermissions);
    }

    /**
     * Returns true when either the pre-33 pair or the API 33 media pair is fully held, so the
     * check works on both sides of the API split without reading the API level.
     */
    public static boolean hasStoragePermissions(Context context) {
        return hasPermissions(context, PermissionActivity.storageOldPermissions) ||
                hasPermissions(context, PermissionActivity.storageNewPermissions);
    }

    private static boolean hasPermissions(Context context, String[] calendarPermissions) {
        return ungrantedPermissions(context, calendarPermissions).isEmpty();
    }

    /**
     * Collects, in input order, every permission whose check is not PERMISSION_GRANTED. An empty
     * input gives an empty list, which hasPermissions reads as held.
     */
    private static List<String> ungrantedPermissions(Context context, String[] calendarPermissions) {
        List<String> result = new ArrayList<>();
        for (String permission : calendarPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
            }
        }
        return result;
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }

}
