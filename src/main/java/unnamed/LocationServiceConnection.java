/*
 * Binding callbacks for LocationService: on connect it stores the service in the activity, points
 * the service back at the activity, and keeps the static bound flag in step with the connection.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.services.LocationService;

public class LocationServiceConnection implements ServiceConnection {
    final MapsActivity activity;

    public LocationServiceConnection(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only for a same-process bind whose binder is a LocationBinder.
        LocationService.LocationBinder binder =
                (LocationService.LocationBinder) service;
        activity.locationService = binder.getService();
        activity.locationService.activity = activity;
        MapsActivity.isLocationServiceBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The locationService field is left set here; only the flag changes.
        MapsActivity.isLocationServiceBound = false;
    }
}
