/*
 * Base activity that lets subclasses ask for calendar, location or storage runtime permissions and
 * react through overridable hooks. Each ask method passes a permission group, a request code and a
 * callback to PermissionHelper. If nothing is missing, PermissionHelper calls the callback's
 * granted method at once; otherwise it starts the system request. The system answer comes back
 * through onRequestPermissionsResult, where the request code picks the matching callback. Each
 * callback forwards to one of six empty hook methods that subclasses override.
 */
package org.jalnorel.Jalnorel.permissions;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class PermissionActivity extends AppCompatActivity {

    /**
     * The three callbacks are built in the constructor and kept for the activity's lifetime. The
     * same object handles both the immediate-grant path and the later system result for one group.
     */
    private final PermissionHelper.PermissionCallback calendarCallback;
    private final PermissionHelper.PermissionCallback locationCallback;
    private final PermissionHelper.PermissionCallback storageCallback;
    /**
     * Request codes are the only thing that ties a system result back to its group, so the three
     * values must stay distinct for the switch in onRequestPermissionsResult to pick the right
     * callback.
     */
    private final int REQUEST_CALENDAR = 1001;
    private final int REQUEST_LOCATION = 1002;
    private final int REQUEST_STORAGE = 1003;
    public final static String[] calendarPermissions = new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
    public final static String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
   /**
    * Set by askStoragePermission to the group for the running API level and null until that first
    * call. Because it is static, every instance sees the value from the most recent call.
    */
   public static String[] storagePermissions;

    public static String[] storageOldPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static String[] storageNewPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};


    public PermissionActivity() {
        calendarCallback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                onCalendarGranted();
            }

            @Override
            public void onPermissionDenied() {
                onCalendarDenied();
            }
        };

        locationCallback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                onLocationGranted();
            }

            @Override
            public void onPermissionDenied() {
                onLocationDenied();
            }
        };

        storageCallback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                onStorageGranted();
            }

            @Override
            public void onPermissionDenied() {
                onStorageDenied();
            }
        };

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void askCalendarPermission() {
        askPermission(calendarPermissions, REQUEST_CALENDAR, calendarCallback);
    }

    protected void askLocationPermission() {
        askPermission(locationPermissions, REQUEST_LOCATION, locationCallback);
    }

    public void askStoragePermission() {
        // From API 33 the media read permissions replace the external storage pair. For example,
        // API 34 asks for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, while API 30 asks for
        // WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT>=33){
            storagePermissions = storageNewPermissions;
        } else {
            storagePermissions = storageOldPermissions;
        }
        askPermission(storagePermissions, REQUEST_STORAGE, storageCallback);
    }

    /**
     * Despite its name, the calendarPermissions parameter carries whichever group the caller
     * passes.
     */
    private void askPermission(String[] calendarPermissions, int requestCode, PermissionHelper.PermissionCallback callback) {
        PermissionHelper.requestPermissions(this, calendarPermissions, requestCode, callback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes outside the three groups fall through the switch, so no hook runs for
        // them.
        switch (requestCode) {
            case REQUEST_CALENDAR:
                PermissionHelper.handlePermissionsResult(permissions, grantResults, calendarCallback);
                break;
            case REQUEST_LOCATION:
                PermissionHelper.handlePermissionsResult(permissions, grantResults, locationCallback);
                break;
            case REQUEST_STORAGE:
                PermissionHelper.handlePermissionsResult(permissions, grantResults, storageCallback);
                break;
        }
    }

    /**
     * Empty hooks that subclasses override as needed. They run either inside the ask call, when
     * all permissions are already held, or later from onRequestPermissionsResult.
     */
    protected void onStorageGranted() {
    }

    protected void onStorageDenied() {
    }

    protected void onCalendarGranted() {
    }

    protected void onCalendarDenied() {
    }

    protected void onLocationGranted() {
    }

    protected void onLocationDenied() {
    }

}
