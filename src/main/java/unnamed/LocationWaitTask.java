/*
 * Waits on a background thread, then decides on the UI thread whether a directions request can be
 * made. If location is disabled, a toast is shown. If there is no current location, a red error
 * snackbar is shown. Otherwise the searched or previously selected place becomes the destination,
 * the search UI gives way to the route view, and directions are requested from the current
 * location. If no place is selected, a red error snackbar offers to bring the search bar back.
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

public class LocationWaitTask extends AsyncTask {
    final MapsActivity activity;

    public LocationWaitTask(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Waits a fixed time before the location is checked on the UI thread
        try {
            Thread.sleep(8000);
        } catch (InterruptedException e) {
            // An interrupt only ends the wait early with a stack trace; onPostExecute still runs
            // with a null result.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        activity.hideKeyboard();
        // A disabled location service stops here with only a toast; the loading view is not hidden
        // in this case.
        if (UiUtils.isLocationDisabled(activity)) {
            Toast.makeText(activity, "chưa bật vị trí hoặc location", Toast.LENGTH_SHORT).show();

        } else {
            activity.hideKeyboard();
            // Location is enabled but no fix arrived within the wait.
            if(activity.getMyLocation(activity) == null){
                activity.getLoadingView(activity).setVisibility(View.GONE);
                Toast.makeText(activity, "Not found direct", Toast.LENGTH_SHORT).show();
                activity.getSnackbar(activity)
                        .getView()
                        .setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.red_700));
                activity.getSnackbar(activity).setText(R.string.get_direction_error);
                activity.getSnackbar(activity).setActionTextColor(Color.parseColor("#ffffff"));
                // The retry action here only dismisses the snackbar, through
                // LocationWaitDismissListener.
                activity.getSnackbar(activity).setAction(R.string.retry, new LocationWaitDismissListener(this));
                activity.getSnackbar(activity).show();
            }
            else {
                // A fresh search result replaces the selected place; without one, an earlier
                // selection is kept.
                if(MapsActivity.getSearchData(activity).getDataResult() != null){
                    activity.setSelectedPlace(activity, MapsActivity.getSearchData(activity).getDataResult());
                }

                if (activity.getSelectedPlace(activity) != null) {
                    activity.getPlacesListView(activity).setVisibility(View.GONE);
                    activity.getSearchBar(activity).setVisibility(View.GONE);

                    activity.getDirectionPanel(activity).resetIcons();
                    if(activity.getMyLocation(activity) != null) {
                        // Start pin at the current location, which is known to be non-null at this
                        // point.
                        activity.setStartPin(activity, activity.addMyLocationMarker(activity, new LatLng(activity.getMyLocation(activity).getLatitude(), activity.getMyLocation(activity).getLongitude())));

                    }
                    activity.markSelectedPlace(activity, activity.getSelectedPlace(activity));
                    activity.getDirectionPanel(activity).updateTop("5", activity.getSelectedPlace(activity));
                    activity.getPlaceInfo(activity).setName(activity.getSelectedPlace(activity));
                    // originLatLng is always non-null here, because getMyLocation was checked
                    // above. So the fallback below runs only when getPlaceLatLng returns null for
                    // the place.
                    activity.originLatLng = new LatLng(activity.getMyLocation(activity).getLatitude(), activity.getMyLocation(activity).getLongitude());
                    activity.destinationLatLng = activity.getPlaceLatLng(activity.getSelectedPlace(activity));
                    if (activity.originLatLng != null && activity.destinationLatLng != null) {
                        activity.requestDirections(activity.originLatLng, activity.destinationLatLng, activity.travelMode);
                    } else if (activity.getLastOrigin(activity) != null && activity.getSelectedPlace(activity) != null) {
                        // Fallback that hands the place object itself and the last origin to
                        // requestPlaceDirections.
                        activity.requestPlaceDirections(activity.getLastOrigin(activity), activity.getSelectedPlace(activity), activity.travelMode);
                    }
                } else {
                    // No place is selected: the search bar is hidden, and the retry action,
                    // LocationWaitRetryListener, shows it again.
                    activity.getLoadingView(activity).setVisibility(View.GONE);
                    Toast.makeText(activity, "Not found direct", Toast.LENGTH_SHORT).show();
                    activity.getSnackbar(activity)
                            .getView()
                            .setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.red_700));
                    activity.getSnackbar(activity).setText(R.string.get_direction_error);
                    activity.getSearchBar(activity).setVisibility(View.GONE);
                    activity.getSnackbar(activity).setActionTextColor(Color.parseColor("#ffffff"));
                    activity.getSnackbar(activity).setAction(R.string.retry, new LocationWaitRetryListener(this));
                    activity.getSnackbar(activity).show();
                }
            }
        }
    }
}
