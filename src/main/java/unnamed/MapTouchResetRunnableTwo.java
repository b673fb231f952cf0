package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;

public class MapTouchResetRunnableTwo implements Runnable {

    final MapsActivity activity;

    public MapTouchResetRunnableTwo(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MapsActivity.getSlidingPanel(activity).setCheckTouchClick(false);
    }
}
