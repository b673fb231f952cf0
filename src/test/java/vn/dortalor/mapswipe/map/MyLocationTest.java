/*
 * Checks that the map places a current-location marker and centres the camera on each GPS fix,
 * moving the one marker rather than adding more. With both GPS and network providers turned off
 * before launch, the map must ask for the location settings through startActivityForResult with
 * request code 100.
 */
package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;

import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The map shows my location and follows it; with location off the app asks to turn it on. */
@RunWith(RobolectricTestRunner.class)
public class MyLocationTest {

    @Test
    public void markerAndCameraFollowMyLocation() throws Exception {
        MapsActivity activity = MapScreen.start();
        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG);

        Marker marker = MapsActivity.getCurrentMarker(activity);
        assertEquals(MapScreen.OPERA_LAT, marker.getPosition().latitude, 1e-6);
        assertEquals(MapScreen.OPERA_LNG, MapsActivity.getMap(activity).getCameraPosition().target.longitude, 1e-6);

        // A second fix at another place; the location, marker and camera must all follow it.
        MapScreen.moveTo(21.0337, 105.8540);
        assertEquals(21.0337, MapsActivity.getCurrentLocation(activity).getLatitude(), 1e-6);
        assertEquals(21.0337, MapsActivity.getCurrentMarker(activity).getPosition().latitude, 1e-6);
        assertEquals(21.0337, MapsActivity.getMap(activity).getCameraPosition().target.latitude, 1e-6);
        // One marker after two fixes: the marker is moved, not added again.
        assertEquals(1, MapsActivity.getMap(activity).markers.size());
    }

    @Test
    public void locationOffAsksForTheLocationSettings() throws Exception {
        // app() enables GPS, so the providers are disabled after it and before the activity is
        // built.
        MapScreen.app();
        shadowOf(MapScreen.locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(MapScreen.locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        MapScreen.idle();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(100, request.requestCode);
    }
}
