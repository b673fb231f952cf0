/*
 * Posted 300 ms after a nearby grid tap, it sets the sliding panel's check-touch-click flag back
 * to false.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;

class NearbyTouchResetRunnable implements Runnable {
    final NearbyGridClickListener owner;

    NearbyTouchResetRunnable(NearbyGridClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        MapsActivity.getSlidingPanel(owner.activity).setCheckTouchClick(false);
    }
}
