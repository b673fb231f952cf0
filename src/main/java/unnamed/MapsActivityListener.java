/*
 * Keeps a reference to the map activity and declares none of the callback's methods itself.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;

public class MapsActivityListener implements DrivingModeController.Callback {
    final MapsActivity activity;

    public MapsActivityListener(MapsActivity activity) {
        this.activity = activity;
    }

}
