/*
 * Handles a place lookup result from the Places API: on success it logs the name and coordinates
 * of the first place, and on failure it logs the status. The buffer is released on both paths.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;

class PlaceResultCallback implements ResultCallback {
    final  SwipeSearchDialog dialog;

    PlaceResultCallback(SwipeSearchDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onResult(Result result) {
        // Assumes the result is always a PlaceBuffer; any other result type throws
        // ClassCastException here.
        final PlaceBuffer places = (PlaceBuffer) result;
        logPlaceDetails(places);
    }
    public void logPlaceDetails(PlaceBuffer resultPlaceBuffer) {
        final Status status = resultPlaceBuffer.getStatus();
        if (!status.isSuccess()) {
            Log.e("CustomSearchDialogSwipe", "Place query did not complete. Error: " + status.toString());
            // Buffers must be released even on failure, so this happens before the early return.
            resultPlaceBuffer.release();
            return;
        }
        // Only the first place is used; a successful but empty buffer would throw here.
        final Place place = resultPlaceBuffer.get(0);
        Log.i("CustomSearchDialogSwipe", "Place details received: " + place.getName());
        Log.i("CustomSearchDialogSwipe", "Place details lat : " + place.getLatLng().latitude);
        Log.i("CustomSearchDialogSwipe", "Place details long : " + place.getLatLng().longitude);
        resultPlaceBuffer.release();
    }
    }
