/*
 * Supplies the airplane-mode quick-settings tile. Its single lazily created instance returns a
 * fixed title and picks an on or off icon by reading the system airplane-mode flag each time the
 * icon is requested. It only reads the setting and has no method to change it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;

import vn.dortalor.mapswipe.R;

public class AirplaneModeToggle extends QuickSetting {
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built object.
     */
    private static volatile AirplaneModeToggle instance = null;

    public static AirplaneModeToggle getInstance() {
        if (instance == null) {
            synchronized (AirplaneModeToggle.class) {
                if (instance == null)
                    instance = new AirplaneModeToggle();
            }
        }
        return instance;
    }

    public Bitmap getIcon(Context context) {
        if (isAirplaneModeOn(context)) {
            return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_airplane_mode_on));
        }
        return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_airplane_mode_off));
    }

    public String getTitle(Context context) {
        return context.getResources().getString(R.string.Tools_string_airplane);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean isAirplaneModeOn(Context context) {
        // A missing setting defaults to 0 and counts as off; any non-zero stored value counts as
        // on.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) != 0;
    }
}
