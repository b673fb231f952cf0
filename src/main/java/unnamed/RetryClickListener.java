/*
 * Retry action for a failed route request: it repeats requestRoute with the origin, destination
 * and mode captured by its RouteResultListener, then dismisses the snackbar that showed it.
 */
package unnamed;

import android.view.View;

import vn.dortalor.mapswipe.map.MapsActivity;

class RetryClickListener implements View.OnClickListener {
    final RouteResultListener owner;

    RetryClickListener(RouteResultListener routeResultListener) {
        this.owner = routeResultListener;
    }

    @Override
    public void onClick(View v) {
        owner.activity.requestRoute(owner.origin, owner.destination, owner.mode);
        MapsActivity.getSnackbar(owner.activity).dismiss();
    }
}
