/*
 * Once the location-settings check succeeds, starts fused location updates on the current thread's
 * looper and refreshes the location UI, provided at least one location permission is held.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

import vn.dortalor.mapswipe.map.MapsActivity;

public class LocationSettingsSuccessListener implements OnSuccessListener {
    final MapsActivity activity;

    public LocationSettingsSuccessListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The raw listener type delivers the result as Object, so it is cast to the settings
        // response here.
        onLocationSettingsSatisfied((LocationSettingsResponse) o);
    }

    public void onLocationSettingsSatisfied(LocationSettingsResponse locationSettingsResponse) {
        Log.i("MapsActivity", "All location settings are satisfied.");

        // Either fine or coarse permission is enough; only when both are denied does it return
        // without requesting updates or refreshing.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Looper.myLooper() makes callbacks arrive on this thread, which for a Task success
        // listener is the main thread by default.
        MapsActivity.getFusedLocationClient(activity).requestLocationUpdates(MapsActivity.getLocationRequest(activity), MapsActivity.getLocationCallback(activity), Looper.myLooper());
        MapsActivity.updateLocationUI(activity);
    }
}
