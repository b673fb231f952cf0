/*
 * Runnable that, when run, sets the activity's touch-enabled flag to false through a static
 * setter.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;

public class MapTouchEnableRunnable implements Runnable {

    final MapsActivity activity;

    public MapTouchEnableRunnable(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MapsActivity.setTouchEnabled(activity, false);
    }
}
