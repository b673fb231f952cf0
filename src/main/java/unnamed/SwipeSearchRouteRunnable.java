/*
 * Posted with a 300 ms delay by SwipeSearchTask.onPostExecute. It hands drawRoute both coordinate
 * fields and the class-wide travel mode.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;

/**
 * Draws the route with the activity's coordinates as they stand when it runs.
 */
class SwipeSearchRouteRunnable implements Runnable {
    /**
     * Kept only so that run() can reach the task's activity. The task posts this runnable only
     * after it has seen both coordinates non-null.
     */
    final SwipeSearchTask task;

    SwipeSearchRouteRunnable(SwipeSearchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.drawRoute(task.activity.originLatLng, task.activity.destinationLatLng, MapsActivity.travelMode);
    }
}
