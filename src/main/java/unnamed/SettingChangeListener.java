/*
 * Swipe-state listener for the settings screen whose callback does nothing, so toggling that
 * setting has no effect on the map activity through this listener.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.screens.activities.SettingActivity;

public class SettingChangeListener implements SettingActivity.SwipeStateListener {
    final MapsActivity activity;

    public SettingChangeListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStateChanged(boolean isChecked) {
        // Intentionally empty.
    }
}
