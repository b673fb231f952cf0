/*
 * Waits on a background thread, then on the UI thread tries to start a directions request from the
 * current location to the searched or selected place. If location is disabled, a toast is shown.
 * If there is no current location, a red error snackbar is shown. Unlike LocationWaitTask, it
 * places the start pin before checking for a place, so the pin appears even when no destination is
 * found. With a place, it switches the UI to the route view and requests directions.
 */
package unnamed;

import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;

public class RouteLoadTask extends AsyncTask {
    final MapsActivity activity;

    public RouteLoadTask(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Waits a fixed time before the location is checked on the UI thread
        try {
            Thread.sleep(8000);
        } catch (InterruptedException e) {
            // An interrupt only ends the 8000 ms wait early; onPostExecute still runs.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        activity.hideKeyboard();
        if (UiUtils.isLocationDisabled(activity)) {
            Toast.makeText(activity, "chưa bật vị trí hoặc location", Toast.LENGTH_SHORT).show();

        } else {
            activity.hideKeyboard();
            // Location is enabled but no fix arrived within the wait; the retry action only
            // dismisses the snackbar.
            if(activity.getMyLocation(activity) == null) {
                activity.getLoadingView(activity).setVisibility(View.GONE);
                Toast.makeText(activity, "Not found direct", Toast.LENGTH_SHORT).show();
                activity.getSnackbar(activity)
                        .getView()
                        .setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.red_700));
                activity.getSnackbar(activity).setText(R.string.get_direction_error);
                activity.getSnackbar(activity).setActionTextColor(Color.parseColor("#ffffff"));
                activity.getSnackbar(activity).setAction(R.string.retry, new RouteDismissListener(this));
                activity.getSnackbar(activity).show();
            }else{
                // The pin is set as soon as a location exists, before the destination is known.
                activity.setStartPin(activity, activity.addMyLocationMarker(activity, new LatLng(activity.getMyLocation(activity).getLatitude(), activity.getMyLocation(activity).getLongitude())));
                // A fresh search result replaces the selected place; without one, an earlier
                // selection is kept.
                if(MapsActivity.getSearchData(activity).getDataResult() != null){
                    activity.setSelectedPlace(activity, MapsActivity.getSearchData(activity).getDataResult());
                }

                // No destination: the search bar is hidden, and the retry action,
                // RouteRetryListener, shows it again.
                if (activity.getSelectedPlace(activity) == null) {
                    activity.getLoadingView(activity).setVisibility(View.GONE);
                    Toast.makeText(activity, "Not found direct", Toast.LENGTH_SHORT).show();
                    activity.getSnackbar(activity)
                            .getView()
                            .setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.red_700));
                    activity.getSnackbar(activity).setText(R.string.get_direction_error);
                    activity.getSearchBar(activity).setVisibility(View.GONE);
                    activity.getSnackbar(activity).setActionTextColor(Color.parseColor("#ffffff"));
                    activity.getSnackbar(activity).setAction(R.string.retry, new RouteRetryListener(this));
                    activity.getSnackbar(activity).show();

                } else {
                    activity.getPlacesListView(activity).setVisibility(View.GONE);
                    activity.getSearchBar(activity).setVisibility(View.GONE);

                    activity.getDirectionPanel(activity).resetIcons();
                    activity.markSelectedPlace(activity, activity.getSelectedPlace(activity));
                    activity.getDirectionPanel(activity).updateTop("5", activity.getSelectedPlace(activity));
                    activity.getPlaceInfo(activity).setName(activity.getSelectedPlace(activity));
                    // originLatLng is always non-null here, so the fallback below runs only when
                    // getPlaceLatLng returns null for the place.
                    activity.originLatLng = new LatLng(activity.getMyLocation(activity).getLatitude(), activity.getMyLocation(activity).getLongitude());
                    activity.destinationLatLng = activity.getPlaceLatLng(activity.getSelectedPlace(activity));
                    if (activity.originLatLng != null && activity.destinationLatLng != null) {
                        activity.requestDirections(activity.originLatLng, activity.destinationLatLng, activity.travelMode);
                    } else if (activity.getLastOrigin(activity) != null && activity.getSelectedPlace(activity) != null) {
                        activity.requestPlaceDirections(activity.getLastOrigin(activity), activity.getSelectedPlace(activity), activity.travelMode);
                    }
                }
            }
        }
    }
}
