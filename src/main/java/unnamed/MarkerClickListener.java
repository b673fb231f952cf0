/*
 * Handles marker taps on the map. A tap on one of the nearby markers logs an analytics event and
 * draws driving directions from the current location to that marker. The return value then decides
 * whether the map runs its default behaviour: the activity's own markers (current, weather,
 * origin, start, end) have their info window hidden and the tap consumed, while every other marker
 * returns false.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import vn.dortalor.mapswipe.map.MapsActivity;

public class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

    final MapsActivity activity;

    public MarkerClickListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every nearby marker is compared; a match does not break out of the loop, which only
        // matters if the list holds the same marker twice.
        if ((MapsActivity.getNearbyMarkers(activity) != null) && (MapsActivity.getNearbyMarkers(activity).size() != 0)) {
            for (int i = 0; i < MapsActivity.getNearbyMarkers(activity).size(); i++) {
                if (marker.equals(MapsActivity.getNearbyMarkers(activity).get(i))) {

                    GoogleAnalyticsTracker.getInstance(activity).sendEvent(activity, "Map Screen", "Detail Nearby Screen",
                            "Click item Marker Nearby");
                    // The origin is rebuilt from the current location on every matching tap.
                    MapsActivity.setMarkerOrigin(activity, new LatLng(MapsActivity.getCurrentLocation(activity).getLatitude(),
                            MapsActivity.getCurrentLocation(activity).getLongitude()));

                    MapsActivity.setMarkerDestination(activity, new LatLng(marker.getPosition().latitude,
                            marker.getPosition().longitude));

                    if ((MapsActivity.getMarkerOrigin(activity) != null) && (MapsActivity.getMarkerDestination(activity) != null)) {
                        // Mode is fixed to "driving" here, unlike the other routes, which pass
                        // MapsActivity.travelMode.
                        activity.drawDirections(MapsActivity.getMarkerOrigin(activity),
                                MapsActivity.getMarkerDestination(activity), "driving");

                    }
                }
            }
        }

        if (marker.equals(MapsActivity.getCurrentMarker(activity))
                || marker.equals(MapsActivity.getWeatherMarker(activity))
                || marker.equals(MapsActivity.getOriginMarker(activity))
                || marker.equals(MapsActivity.getStartMarker(activity))
                || marker.equals(MapsActivity.getEndMarker(activity))) {
            marker.hideInfoWindow();
        } else {
            // Returning false lets the map show the info window and move the camera as by default,
            // including for nearby markers after their route has been drawn.
            return false;
        }
        return true;
    }
}
