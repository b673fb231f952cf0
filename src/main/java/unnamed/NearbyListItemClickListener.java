/*
 * Handles a tap on a row in the nearby results list: it hides the list, shows the nearby title
 * with its on-map text, collapses the sliding panel, shifts the list margins below the title, and
 * draws directions from the current location to the tapped result using the activity's travel
 * mode.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.maps.model.LatLng;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;

public class NearbyListItemClickListener implements AdapterView.OnItemClickListener {

    final MapsActivity activity;

    public NearbyListItemClickListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        GoogleAnalyticsTracker.getInstance(activity).sendEvent(activity, "Map Screen", "Detail Nearby Screen", "Click Item ListView Nearby");
        MapsActivity.getListContainer(activity).setVisibility(View.GONE);
        MapsActivity.getNearbyTitleView(activity).setVisibility(View.VISIBLE);
        MapsActivity.getNearbyTitleView(activity).setText(activity.getString(R.string.nearby_on_map));

        MapsActivity.getSlidingPanel(activity).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        MapsActivity.getListLayoutParams(activity).setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.nearby_title_height), activity.getResources().getDimensionPixelSize(R.dimen.spacing_huge), 0);

        // Position i indexes activity.nearbyResults directly, so the list adapter has to keep the
        // same order; both points are rebuilt on every tap.
        MapsActivity.setNearbyOrigin(activity, new LatLng(MapsActivity.getCurrentLocation(activity).getLatitude(), MapsActivity.getCurrentLocation(activity).getLongitude()));
        MapsActivity.setNearbyDestination(activity, new LatLng(activity.nearbyResults.get(i).getGeometry().getLocation().getLat(),
                activity.nearbyResults.get(i).getGeometry().getLocation().getLng()));
        if (MapsActivity.getNearbyDestination(activity) != null) {
            activity.drawDirections(MapsActivity.getNearbyOrigin(activity), MapsActivity.getNearbyDestination(activity), MapsActivity.travelMode);
        }
    }
}
