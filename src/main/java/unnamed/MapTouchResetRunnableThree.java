package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;

public class MapTouchResetRunnableThree implements Runnable {

    final MapsActivity activity;

    public MapTouchResetRunnableThree(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MapsActivity.getSlidingPanel(activity).setCheckTouchClick(false);
    }
}
