/*
 * Icon callback bound to one Places result: once a bitmap descriptor arrives it places a marker at
 * that result's coordinates titled with its name, stores it as the activity's last marker and
 * appends it to the nearby marker list that MarkerClickListener checks taps against.
 */
package unnamed;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.webservices.google.pojos.Result;

public class MarkerIconCallback implements MapsActivity.IconCallback {

    final MapsActivity activity;
    final Result result;

    public MarkerIconCallback(MapsActivity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onBitmapLoaded(BitmapDescriptor icon) {
        // A null icon adds nothing, so that result gets no marker and is absent from the nearby
        // list.
        if (icon != null) {
            MapsActivity.setLastMarker(activity, MapsActivity.getGoogleMap(activity).addMarker(new MarkerOptions()
                    .position(new LatLng(result.getGeometry().getLocation().getLat(),
                            result.getGeometry().getLocation().getLng()))
                    .title(result.getName())
                    .icon(icon)));

            MapsActivity.getNearbyMarkers(activity).add(MapsActivity.getLastMarker(activity));
        }
    }
}
