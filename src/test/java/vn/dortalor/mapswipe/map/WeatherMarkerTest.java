/*
 * Tests the map's weather marker against a last known GPS location at the opera coordinates. With
 * weather on, the test waits until both the marker and the description text are set. It then
 * checks the marker's title, position and open info window, the temperature and description views,
 * and the stored Celsius value. With weather mode stored as off before launch, it waits a fixed
 * half second and expects no marker.
 */
package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LocalServer;
import unnamed.MapSwipePrefs;
import vn.dortalor.mapswipe.R;

/** With weather on, the weather of the last location shows as a marker and in the views. */
@RunWith(RobolectricTestRunner.class)
public class WeatherMarkerTest {

    static void lastLocationAtTheOpera() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(MapScreen.OPERA_LAT);
        location.setLongitude(MapScreen.OPERA_LNG);
        // The location is stamped with the current time, so it reads as a fresh location rather
        // than an old one.
        location.setTime(System.currentTimeMillis());
        shadowOf(MapScreen.locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void weatherMarkerWithTemperatureAndText() throws Exception {
        MapScreen.app();
        lastLocationAtTheOpera();
        MapsActivity activity = MapScreen.launch();
        // Both conditions are awaited because the marker and the description text are set
        // separately. Reading after only one is set could find the other still empty.
        LocalServer.await(() -> MapsActivity.getWeatherMarker(activity) != null
                && !((TextView) activity.findViewById(R.id.weather_desc)).getText().toString().isEmpty());

        Marker marker = MapsActivity.getWeatherMarker(activity);
        // The marker title has a space before the superscript-zero unit sign, while the
        // temperature view text has none. Both formats are asserted.
        assertEquals("63 \u2070F", marker.getTitle());
        assertEquals(MapScreen.OPERA_LAT, marker.getPosition().latitude, 1e-6);
        assertTrue(marker.isInfoWindowShown());
        assertEquals("63\u2070F", ((TextView) activity.findViewById(R.id.temperature_text)).getText().toString());
        assertEquals("Cloudy", ((TextView) activity.findViewById(R.id.weather_desc)).getText().toString());
        // 63 °F is (63 − 32) × 5 / 9 ≈ 17.2 °C, so the int cast of the stored value must give 17.
        assertEquals(17, (int) activity.temperatureCelsius);
    }

    @Test
    public void weatherOffShowsNoMarker() throws Exception {
        MapSwipePrefs.setWeatherMode(MapScreen.app(), false);
        lastLocationAtTheOpera();
        MapsActivity activity = MapScreen.launch();
        // A fixed 500 ms wait gives start-up work time to run, since there is no event to poll for
        // when nothing is expected to appear.
        MapScreen.after(500);
        assertNull(MapsActivity.getWeatherMarker(activity));
    }
}
