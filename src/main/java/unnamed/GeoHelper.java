/*
 * Holds small location and number helpers behind a lazily created singleton that keeps no state.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class GeoHelper {
    private static GeoHelper instance;

    /**
     * The context is not used; the first call creates the one instance.
     */
    public static GeoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GeoHelper();
        }
        return instance;
    }

    /**
     * Pattern "#" drops the fraction with DecimalFormat's default half-even rounding: 72.6 gives
     * "73", 2.5 gives "2".
     */
    public String formatNumber(double value) {
        return new DecimalFormat("#").format(value);
    }

    /**
     * Asks the Geocoder for up to five addresses at the point and returns the first line of the
     * first one; returns "" when none match or the lookup throws IOException.
     */
    public String getAddress(Context context, LatLng latLng) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String result = "";
        try {
            List<Address> list = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 5);
            if (list != null && list.size() > 0) {
                // Concatenating with "" turns a null address line into the text "null".
                result = "" + list.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The cast to int truncates toward zero: 50 gives 10, 33 gives 0 (0.56), and 0 gives -17
     * (-17.8).
     */
    public int fahrenheitToCelsius(double fahrenheit) {
        return (int) ((float) ((fahrenheit - 32.0d) / 1.8d));
    }
}
