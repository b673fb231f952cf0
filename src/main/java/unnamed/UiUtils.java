/*
 * Gathers static Android helpers: status bar colouring, checks for location providers and
 * connectivity, conversion of drawables to bitmaps, and decoding of encoded polylines into LatLng
 * lists. None of them keeps state between calls.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.maps.model.LatLng;

import vn.dortalor.mapswipe.R;

import java.util.ArrayList;
import java.util.List;

public class UiUtils {
    public static void setupStatusBar(Context context) {
        // The context must be an Activity, or this cast throws ClassCastException.
        Window window = ((Activity) context).getWindow();
        // Clearing translucency and enabling system bar backgrounds lets the window draw the
        // status bar colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from API 21, so older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(context, R.color.status_bar));
        }
    }

    /**
     * Returns true only when both the GPS and network providers are off; a provider whose check
     * throws counts as off.
     */
    public static boolean isLocationDisabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = locationManager.isProviderEnabled("gps");
        } catch (Exception e) {
        }
        try {
            network_enabled = locationManager.isProviderEnabled("network");
        } catch (Exception e2) {
        }
        if (gps_enabled || network_enabled) {
            return false;
        }
        return true;
    }

    @TargetApi(21)
    public static Bitmap vectorToBitmap(VectorDrawable vectorDrawable) {
        // The bitmap takes the drawable's intrinsic size in pixels, and the bounds are set to
        // cover it fully before drawing.
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Only bitmap and vector drawables are handled; any other type throws
     * IllegalArgumentException.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        if (drawable instanceof VectorDrawable) {
            return vectorToBitmap((VectorDrawable) drawable);
        }
        throw new IllegalArgumentException("unsupported drawable type");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when there is an active network that is both available and connected;
        // getActiveNetworkInfo is queried fresh for each check.
        if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isAvailable() || !connectivityManager.getActiveNetworkInfo().isConnected()) {
            return false;
        }
        return true;
    }

    // Decodes an encoded polyline string into a list of coordinates
    public static List<LatLng> decodePolyline(String encoded) {
        // Each coordinate is a pair of signed deltas added to the running lat and lng, which hold
        // degrees times 100000; an empty string gives an empty list.
        List<LatLng> poly = new ArrayList<>();
        int index = 0;
        int len = encoded.length();
        int lat = 0;
        int lng = 0;
        while (index < len) {
            int chunk;
            int result = 0;
            int shift = 0;
            do {
                // Each character minus 63 yields a 6-bit chunk whose low 5 bits are data, least
                // significant first, and whose bit 32 means another chunk follows; a string that
                // ends mid-value makes charAt throw StringIndexOutOfBoundsException.
                chunk = encoded.charAt(index++) - 63;
                result |= (chunk & 31) << shift;
                shift += 5;
            } while (chunk >= 32);
            // The low bit marks a negative value, stored as the bitwise complement of the rest:
            // "A" gives 2, hence +1, and "@" gives 1, hence -1; "_p~iF" sums chunks 0, 17, 31, 10
            // and 7 shifted by 0, 5, 10, 15 and 20 to 7700000, which halves to 3850000, or 38.5
            // degrees.
            lat += (result & 1) != 0 ? (result >> 1) ^ -1 : result >> 1;
            // The accumulator and shift must be reset before decoding the longitude delta of the
            // same pair.
            result = 0;
            shift = 0;
            do {
                chunk = encoded.charAt(index++) - 63;
                result |= (chunk & 31) << shift;
                shift += 5;
            } while (chunk >= 32);
            lng += (result & 1) != 0 ? (result >> 1) ^ -1 : result >> 1;
            // Dividing by 100000.0 turns the fixed-point running totals back into degrees.
            poly.add(new LatLng(lat / 100000.0d, lng / 100000.0d));
        }
        return poly;
    }
}
