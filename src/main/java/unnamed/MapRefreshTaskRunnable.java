/*
 * Delayed step of MapRefreshTask that draws the route between the activity's origin and
 * destination coordinates as they stand when it runs, with the static travel mode.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;

class MapRefreshTaskRunnable implements Runnable {
    final MapRefreshTask task;

    MapRefreshTaskRunnable(MapRefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.drawRoute(task.activity.originLatLng, task.activity.destinationLatLng, MapsActivity.travelMode);
    }
}
