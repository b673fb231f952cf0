/*
 * Draws the route between the activity's origin and destination coordinates, read when run rather
 * than when posted, using the shared static travel mode.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;

public class RouteRedrawRunnable implements Runnable {
    final MapsActivity activity;

    public RouteRedrawRunnable(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.drawRoute(activity.originLatLng, activity.destinationLatLng, MapsActivity.travelMode);
    }
}
