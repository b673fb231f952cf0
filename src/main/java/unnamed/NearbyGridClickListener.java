/*
 * Reacts to a tap on a category in the nearby grid. It counts uses in preferences and reports
 * them, then, when online and more than two seconds after the previous tap, shows a loading
 * dialog, moves the map to the current location, collapses the panel, builds a nearby search from
 * the tapped recent item and hands it to the repository with a NearbyRouteCallback. A
 * NearbyTouchResetRunnable clears the panel's touch flag 300 ms later.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.NearByModel;
import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;
import vn.dortalor.mapswipe.swipe.reciver.ConnectInternetReceiver;

public class NearbyGridClickListener implements AdapterView.OnItemClickListener {

    final MapsActivity activity;

    public NearbyGridClickListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        GoogleAnalyticsTracker.getInstance(activity).sendEvent(activity, "Map Screen", "Map Screen", "Click Item GridView Nearby");
        // The counter is stored as a string: empty means first use and becomes "1", otherwise it
        // is parsed and incremented, e.g. "4" becomes "5"; a non-numeric value makes parseInt
        // throw.
        String totalUse = MetalkPrefs.getString(activity, "total_use_nearby");
        if (totalUse.equals("")) {
            MetalkPrefs.putString(activity, "total_use_nearby", "1");
        } else {
            MetalkPrefs.putString(activity, "total_use_nearby", (Integer.parseInt(totalUse) + 1) + "");
        }
        FirebaseTracker.getInstance(activity).logEventWithValue("total_use_nearby", MetalkPrefs.getString(activity, "total_use_nearby"));
        if (ConnectInternetReceiver.isConnected(activity.getApplication())) {
            // Debounce: a tap within 2000 ms of the last one only shows a toast, and since the
            // click time is updated afterward in both branches, repeated fast taps keep extending
            // the wait.
            if ((System.currentTimeMillis() - MapsActivity.getLastClickTime(activity)) > 2000) {
                final AlertDialog dialog = new LoadingDialog(activity);

                dialog.show();

                // Bottom padding of the info panel height keeps map controls and the camera centre
                // above the collapsed panel.
                MapsActivity.getGoogleMap(activity).setPadding(0, 0, 0,
                        activity.getResources().getDimensionPixelSize(R.dimen.info_panel_height));

                if (MapsActivity.getCurrentLocation(activity) != null) {
                    MapsActivity.getGoogleMap(activity).animateCamera(CameraUpdateFactory.newLatLngZoom(new
                            LatLng(MapsActivity.getCurrentLocation(activity).getLatitude(), MapsActivity.getCurrentLocation(activity).getLongitude()), 15.0F));

                }
                MapsActivity.getGridLayoutParams(activity).setMargins(0, activity.getResources().getDimensionPixelSize(R.dimen.spacing_normal), activity.getResources().getDimensionPixelSize(R.dimen.spacing_huge), 0);
                MapsActivity.getListLayoutParams(activity).setMargins(0, 25, activity.getResources().getDimensionPixelSize(R.dimen.spacing_huge), 0);
                MapsActivity.getGridView(activity).setVisibility(View.GONE);
                MapsActivity.getSlidingPanel(activity).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                //For cancel touch after click Grid Nearby
                MapsActivity.getSlidingPanel(activity).setCheckTouchClick(true);
                // The check-touch-click flag set just above stays true for 300 ms, until
                // NearbyTouchResetRunnable sets it back to false.
                new Handler().postDelayed(new NearbyTouchResetRunnable(this), 300L);

                MapsActivity.getLoadingView(activity).setVisibility(View.GONE);

                // Grid position i indexes the stored recent list directly, so the grid has to be
                // shown in the same order as that list.
                RecentRealm recent = RealmManager.getInstance(activity).getRecentList().get(i);

                NearByModel nearByModel = new NearByModel();
                // The key is the one RecentResponseCallback saves after decrypting it from a
                // successful recent load.
                nearByModel.setKey(MapSwipePrefs.getKeyNearby(activity.getApplicationContext()));
                // The recent item's name serves as both the place type and the label.
                nearByModel.setTypes(recent.getName());
                nearByModel.setName(recent.getName());
                // Without a current location no location is set on the request, and the camera
                // move above was skipped as well.
                if (MapsActivity.getCurrentLocation(activity) != null) {
                    nearByModel.setLocation(MapsActivity.getCurrentLocation(activity).getLatitude() + "," + MapsActivity.getCurrentLocation(activity).getLongitude());
                }
                nearByModel.setRadius(MapSwipePrefs.getRadius(activity));

                NearByRepository.getInstance(activity.getApplicationContext()).cancelRequests();
                NearByRepository.getInstance(activity.getApplicationContext()).loadNearBy(new NearbyRouteCallback(this, dialog, recent), nearByModel);
            } else {
                ToastHelper.showToast(activity, "Waiting a minute...");
            }

            MapsActivity.setLastClickTime(activity, System.currentTimeMillis());
        } else {
            MapsActivity.showNoInternet(activity);
        }
    }
}
