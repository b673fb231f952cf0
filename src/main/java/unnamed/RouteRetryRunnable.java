/*
 * Runnable that retries drawing the route between the activity's origin and destination fields,
 * read when it runs, with the activity's travel mode.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;

public class RouteRetryRunnable implements Runnable {

    final MapsActivity activity;

    public RouteRetryRunnable(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.drawRoute(activity.origin, activity.destination, MapsActivity.travelMode);
    }
}
