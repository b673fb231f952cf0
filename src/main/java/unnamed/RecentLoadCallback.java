/*
 * When asked to load, stores a fresh RecentAPI request on the activity and enqueues its call, with
 * RecentResponseCallback handling the response asynchronously.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.webservices.recents.api.RecentAPI;

public class RecentLoadCallback implements RecentRequest.RecentRequestListener {

    final MapsActivity activity;
    public RecentLoadCallback(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void load() {
        MapsActivity.setRecentRequest(activity, RecentAPI.Factory.getIstance(activity));
        MapsActivity.getRecentRequest(activity).getPojoCall().enqueue(new RecentResponseCallback(this));
    }
}
