/*
 * Icon-load callback tied to one nearby-place result: when the icon arrives it places a marker for
 * that result on the activity's map and keeps the marker in the activity's nearby marker list.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.webservices.google.pojos.Result;

public class NearbyMarkerCallback implements MapsActivity.IconCallback {
    final MapsActivity activity;
    final Result result;

    public NearbyMarkerCallback(MapsActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }


    @Override
    public void onBitmapLoaded(BitmapDescriptor descriptor) {
        // A null icon adds no marker, though the count is still logged below.
        if (descriptor != null) {
            Marker pickupMarker = MapsActivity.getMap(activity).addMarker(new MarkerOptions()
                    .position(new LatLng(result.getGeometry().getLocation().getLat(), result.getGeometry().getLocation().getLng()))
                    .title(result.getName())
                    .icon(descriptor));

            MapsActivity.getNearbyMarkers(activity).add(pickupMarker);
        }
        // Logs the list size after every callback, with or without a new marker.
        Log.e("MapsActivity", "addNearByToMap: " + MapsActivity.getNearbyMarkers(activity).size());
    }
}
