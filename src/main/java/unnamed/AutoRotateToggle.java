/*
 * Reads and writes the accelerometer-rotation system setting for a rotation tile. The static
 * getter and setter work on the raw integer. getIcon and getTitle each read the setting again, so
 * the tile follows changes made elsewhere. A value of exactly 1 shows the auto-rotate icon and
 * title, and any other value shows the rotation-lock ones.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;

import vn.dortalor.mapswipe.R;

public class AutoRotateToggle extends QuickSetting {
    private static AutoRotateToggle instance = null;

    public static AutoRotateToggle getInstance() {
        if (instance == null) {
            synchronized (TorchController.class) {
                if (instance == null) {
                    instance = new AutoRotateToggle();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the stored integer unchanged, or 0 when the setting is absent, so callers compare it
     * against 1 the way getIcon does.
     */
    public static int getAutoRotation(Context context) {
        return Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
    }

    /**
     * Writes the value, then notifies observers registered on the setting's URI so they see the
     * change. Callers pass 1 to enable rotation and 0 to lock it, matching what getIcon and
     * getTitle test for.
     */
    public static void setAutoRotation(ContentResolver resolver, int enabled) {
        final Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, enabled);
        resolver.notifyChange(uri, null);
    }

    public Bitmap getIcon(Context context) {
        int autoR = Settings.System.getInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
        // Only exactly 1 means enabled; a stored 2 would still show the lock icon.
        if (autoR == 1)
            return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_screen_rotation));
        else
            return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_screen_lock_rotation));
    }

    public String getTitle(Context context) {
        int autoR = Settings.System.getInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
        if (autoR == 1)
            return context.getResources().getString(R.string.Tools_string_auto_rotate);
        else
            return context.getResources().getString(R.string.Tools_string_rotation_lock);
    }
}
