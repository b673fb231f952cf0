/*
 * Handles a place-details query by logging either the failure status or the first place's name and
 * coordinates. The result is cast to PlaceBuffer, so any other Result type fails the cast.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;

import vn.dortalor.mapswipe.map.CustomViewGroup;

public class PlaceDetailsCallback
implements ResultCallback {
    final CustomViewGroup view;

    public PlaceDetailsCallback(CustomViewGroup customViewGroup) {
        this.view = customViewGroup;
    }

    @Override
    public void onResult(@NonNull Result result) {
        this.handlePlaceBuffer((PlaceBuffer)result);
    }

    public void handlePlaceBuffer(@NonNull PlaceBuffer placeBuffer) {
        if (!placeBuffer.getStatus().isSuccess()) {
            Log.e("CustomViewGroup  ", "Place query did not complete. Error: " + placeBuffer.getStatus().toString());
            placeBuffer.release();
            return;
        }
        Place place = placeBuffer.get(0);
        Log.i("CustomViewGroup  ", "Place details received: " + place.getName());
        Log.i("CustomViewGroup  ", "Place details lat : " + String.valueOf(place.getLatLng().latitude));
        Log.i("CustomViewGroup  ", "Place details long : " + String.valueOf(place.getLatLng().longitude));
        // The buffer is released on both paths. Here it is released only after the Place has been
        // read, because the Place is taken from this buffer.
        placeBuffer.release();
    }
}
