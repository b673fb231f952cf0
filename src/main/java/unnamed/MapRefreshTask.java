/*
 * After a four-second pause on a worker thread, rebuilds the route screen on the main thread: it
 * takes the destination from the search result, records history and favourite and private state,
 * derives the origin from the current fix, then routes by names or, when both coordinates are
 * known, draws by coordinates a second later.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;

/**
 * Same flow as SwipeSearchTask, except that the direction view is shown first and the route draw
 * waits one second.
 */
public class MapRefreshTask extends AsyncTask {
    final MapsActivity activity;

    public MapRefreshTask(MapsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        try {
            // Sleeps on the worker thread; an interruption is printed and the refresh goes ahead
            // anyway.
            Thread.sleep(4000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        // onPostExecute runs on the main thread, so views can be changed here.
        super.onPostExecute(o);
        activity.hideLoading();
        MapsActivity.getDirectionView(activity).setVisibility(View.VISIBLE);

        // With location off, only the toast shows; the loading view's visibility and the route are
        // left untouched.
        if (UiUtils.isLocationDisabled(activity)) {
            Toast.makeText(activity, "ch\u01b0a b\u1eadt v\u1ecb tr\u00ed ho\u1eb7c location", Toast.LENGTH_SHORT).show();
        } else {
            activity.hideLoading();
            MapsActivity.getLoadingView(activity).setVisibility(View.GONE);
            // A non-null search result replaces the destination; otherwise the destination kept
            // from before is used.
            if (MapsActivity.getSearchData(activity).getDataResult() != null) {
                MapsActivity.setDestinationPlace(activity, MapsActivity.getSearchData(activity).getDataResult());
            }

            if (MapsActivity.getDestinationPlace(activity) != null) {
                MapsActivity.getPlaceInfoView(activity).resetIcons();
                RealmManager.getInstance(activity).saveHistory(new HistoryRealm(MapsActivity.getDestinationPlace(activity)));
                MapsActivity.getPlaceInfoView(activity).updateTop("5", MapsActivity.getDestinationPlace(activity));
                MapsActivity.getSearchModel(activity).setName(MapsActivity.getDestinationPlace(activity));
                MapsActivity.setDestinationName(activity, MapsActivity.getDestinationPlace(activity));

                // The favourite and private icons each follow whether Realm holds an entry under
                // this destination name.
                if (RealmManager.getInstance(activity).getFavoriteByName(MapsActivity.getDestinationPlace(activity)) != null) {
                    MapsActivity.getPlaceInfoView(activity).setFavouriteOn();
                } else {
                    MapsActivity.getPlaceInfoView(activity).setFavouriteOff();
                }
                if (RealmManager.getInstance(activity).getPrivateByName(MapsActivity.getDestinationPlace(activity)) != null) {
                    MapsActivity.getPlaceInfoView(activity).setPrivateOn();
                } else {
                    MapsActivity.getPlaceInfoView(activity).setPrivateOff();
                }

                // destinationLatLng is an activity field, so when no destination is set the value
                // from an earlier run stays.
                activity.destinationLatLng = activity.toLatLng(MapsActivity.getDestinationPlace(activity));

            }
            if (MapsActivity.getCurrentLocation(activity) != null) {

                MapsActivity.setOriginAddress(activity, MapsActivity.getAddress(activity, new LatLng(MapsActivity.getCurrentLocation(activity).getLatitude(), MapsActivity.getCurrentLocation(activity).getLongitude())));

                // Likewise originLatLng keeps its earlier value when there is no current fix.
                activity.originLatLng = new LatLng(MapsActivity.getCurrentLocation(activity).getLatitude(), MapsActivity.getCurrentLocation(activity).getLongitude());
            }

            // Name-based routing needs both the origin address and the destination; if either is
            // missing, nothing is routed.
            if (activity.originLatLng == null || activity.destinationLatLng == null) {
                if (MapsActivity.getOriginAddress(activity) != null && MapsActivity.getDestinationPlace(activity) != null) {
                    activity.requestRouteByName(MapsActivity.getOriginAddress(activity), MapsActivity.getDestinationPlace(activity), MapsActivity.travelMode);
                }
            } else {
                // The Handler binds to the main looper because this runs in onPostExecute; the
                // runnable reads the coordinates when it fires, not now.
                new Handler().postDelayed(new MapRefreshTaskRunnable(this), 1000);
            }
        }

    }
}
