/*
 * Picks the location tile icon from whether the GPS provider is enabled. It asks the location
 * manager on every call instead of caching the answer, and the instance is created lazily on first
 * request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationManager;

import vn.dortalor.mapswipe.R;

public class GpsToggle extends QuickSetting {
    public static GpsToggle instance = null;

    public static GpsToggle getInstance() {
        if (instance == null) {
            synchronized (TorchController.class) {
                if (instance == null) {
                    instance = new GpsToggle();
                }
            }
        }
        return instance;
    }

    private static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-based location being on still shows the off
        // icon.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public Bitmap getIcon(Context context) {
        if (isGpsEnabled(context)) {
            return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_location_on));
        }
        return UiUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.ic_location_off));
    }
}
