/*
 * Requests a route when posted after a delay; the origin, destination and static travel mode are
 * read at run time, so values changed during the delay are the ones used.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;

class DelayedRouteRunnable implements Runnable {
    final LocationSelectListener owner;

    DelayedRouteRunnable(LocationSelectListener locationSelectListener) {
        this.owner = locationSelectListener;
    }

    @Override
    public void run() {
        owner.activity.requestRoute(owner.activity.originLatLng, owner.activity.destinationLatLng, MapsActivity.travelMode);
    }
}
