/*
 * Lazily created shared helper that asks the user for camera permission.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class PermissionHelper {
    public static PermissionHelper instance = null;

    PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        // Created on the first call; later calls return the same object.
        if (instance == null)
            instance = new PermissionHelper();
        return instance;
    }

    public void requestCameraPermission(Activity context) {
        // The answer reaches the activity's onRequestPermissionsResult with request code 113.
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.CAMERA}, 113);
    }
}
