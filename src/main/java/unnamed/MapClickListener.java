/*
 * Toggles the bottom steps panel on each map tap, but only while the activity reports map touch as
 * enabled.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import vn.dortalor.mapswipe.map.MapsActivity;

public class MapClickListener implements GoogleMap.OnMapClickListener {

    final MapsActivity activity;

    public MapClickListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (MapsActivity.isMapTouchEnabled(activity)) {
            // panelExpanded records the last toggle: false shows the steps and sets it true, true
            // hides them and sets it false, so two taps return to the starting state.
            if (!activity.panelExpanded) {
                activity.panelExpanded = true;
                MapsActivity.getBottomView(activity).showBottomSteps();
            } else {
                activity.panelExpanded = false;
                MapsActivity.getBottomView(activity).hideBottomSteps();
            }
        }
    }
}
