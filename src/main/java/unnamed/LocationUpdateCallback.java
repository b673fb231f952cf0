/*
 * Receives fused location results, stores the newest fix as the activity's current location and
 * then redraws the location UI.
 */
package unnamed;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import vn.dortalor.mapswipe.map.MapsActivity;

public class LocationUpdateCallback extends LocationCallback {
    final MapsActivity activity;

    public LocationUpdateCallback(MapsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        // getLastLocation takes the most recent fix in the batch; earlier fixes in the same result
        // are not stored.
        MapsActivity.setCurrentLocation(activity, locationResult.getLastLocation());
        MapsActivity.updateLocationUI(activity);
    }
}
