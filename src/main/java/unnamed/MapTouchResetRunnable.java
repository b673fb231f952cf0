/*
 * Runnable that, when run, clears the sliding panel's check-touch-click flag by setting it to
 * false.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;

public class MapTouchResetRunnable implements Runnable {

    final MapsActivity activity;

    public MapTouchResetRunnable(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MapsActivity.getSlidingPanel(activity).setCheckTouchClick(false);
    }
}
