/*
 * When the private-place dialog reports a newly added entry, turns on the private indicator in the
 * activity's place info view; the added record itself is not read.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.SearchTab.PrivateRealm;

public class PrivateAddedListener implements PrivateDialog.OnPrivateAddedListener {
    final MapsActivity activity;

    public PrivateAddedListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrivateAdded(PrivateRealm realm) {
        MapsActivity.getPlaceInfoView(activity).setPrivateOn();
    }
}
