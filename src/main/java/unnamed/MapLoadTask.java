/*
 * Waits two seconds on a background thread, then on the UI thread turns the activity's pending
 * search text into a route. onPostExecute copies any search result into the search text, hides the
 * loading view, records the current location as origin, updates the header, saves the text to
 * history once, geocodes the destination and draws the route or falls back to a place-directions
 * request. When no search text exists it shows a retry snackbar whose listener holds this task.
 */
package unnamed;

import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;

public class MapLoadTask extends AsyncTask<Object, Object, Object> {

    final MapsActivity activity;
    public MapLoadTask(MapsActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns null after the sleep; the delay is the only work done off the UI thread, and an
     * interruption just logs and ends the wait early.
     */
    @Override
    protected Object doInBackground(Object... params) {
        // Gọi hàm của doBackground, phải nằm ở doBacgkground thì mới delay đc
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);

        // A non-null result from the search data replaces the search text, so it wins over any
        // text set earlier.
        if(MapsActivity.getSearchData(activity).getDataResult() != null) {
            MapsActivity.setSearchText(activity, MapsActivity.getSearchData(activity).getDataResult());
        }

        // call Search
        if(MapsActivity.getSearchText(activity) != null) {
            MapsActivity.getLoadingView(activity).setVisibility(View.GONE);
            MapsActivity.getBottomView(activity).hideBottomSteps();

            // Without a current location, origin keeps its previous value, which may be null and
            // then steers the route choice below.
            if(MapsActivity.getCurrentLocation(activity) != null) {
                MapsActivity.setOriginAddress(activity, MapsActivity.getAddress(activity, new LatLng(MapsActivity.getCurrentLocation(activity).getLatitude(), MapsActivity.getCurrentLocation(activity).getLongitude())));
                activity.origin = new LatLng(MapsActivity.getCurrentLocation(activity).getLatitude(), MapsActivity.getCurrentLocation(activity).getLongitude());
            }

            MapsActivity.getBottomView(activity).updateTop("4", MapsActivity.getSearchText(activity));
            MapsActivity.getSearchModel(activity).setName(MapsActivity.getSearchText(activity));

            // Looking up history by the exact name keeps the same search from being stored twice.
            if(RealmManager.getInstance(activity).getHistoryByName(MapsActivity.getSearchText(activity)) == null) {
                RealmManager.getInstance(activity).saveHistory(new HistoryRealm(MapsActivity.getSearchText(activity)));
            }

            activity.destination = activity.toLatLng(MapsActivity.getSearchText(activity));

            // The preferred path needs both points; if toLatLng gave null or no origin was known,
            // directions are requested from the start point and the raw search text instead, and
            // if the start point is also missing no route is drawn.
            if(activity.origin != null && activity.destination != null) {
                activity.drawRoute(activity.origin, activity.destination, MapsActivity.travelMode);
            } else if(MapsActivity.getStartLatLng(activity) != null && MapsActivity.getSearchText(activity) != null) {
                activity.requestPlaceDirections(MapsActivity.getStartLatLng(activity), MapsActivity.getSearchText(activity), MapsActivity.travelMode);
            }
        } else {
            // Reached only when no search text exists; the retry action is bound to this task
            // through SnackbarRetryListener.
            MapsActivity.getSnackbar(activity).getView().setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.button_no_internet));
            MapsActivity.getSnackbar(activity).setText(activity.getString(R.string.try_again_connect));
            MapsActivity.getSnackbar(activity).setActionTextColor(Color.parseColor("#ffffff"));
            MapsActivity.getSnackbar(activity).setAction(R.string.retry, new SnackbarRetryListener(this));
            MapsActivity.getSnackbar(activity).show();
        }
    }
}
