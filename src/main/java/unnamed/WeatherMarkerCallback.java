/*
 * Places a weather marker at a fixed position once weather arrives. It prefers the weather
 * manager's stored result, falling back to the weatherPojo argument, and when a temperature is
 * present stores it on the activity, adds a marker titled with the weather title plus a Fahrenheit
 * mark using the custom marker icon, keeps it as the weather marker and opens the info marker's
 * window. Failure only logs.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.webservices.weather.yahoopojo.Query;
import vn.dortalor.mapswipe.webservices.weather.yahoopojo.WeatherYahooPojo;

public class WeatherMarkerCallback implements WeatherManager.WeatherCallback {

    final MapsActivity activity;
    final LatLng position;

    public WeatherMarkerCallback(MapsActivity activity, LatLng position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(WeatherYahooPojo weatherPojo) {
        // Only when the manager holds no stored weather is the callback's own argument used.
        Query query = (WeatherManager.getInstance(activity).getWeather() != null
                ? WeatherManager.getInstance(activity).getWeather() : weatherPojo).getQuery();

        if (query != null
                && query.getResults() != null
                && query.getResults().getChannel() != null
                && query.getResults().getChannel().getItem() != null
                && query.getResults().getChannel().getItem().getCondition() != null
                && query.getResults().getChannel().getItem().getCondition().getTemp() != null) {

            MapsActivity.setTemperature(activity,
                    query.getResults()
                            .getChannel().getItem()
                            .getCondition().getTemp());

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(position)
                    .title(MapsActivity.getWeatherTitle(activity) + " \u2070F")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.custom_marker));
            Log.d("MapsActivity", "onSuccess:222 " + MapsActivity.getWeatherTitle(activity));

            MapsActivity.setWeatherMarker(activity, MapsActivity.getGoogleMap(activity).addMarker(markerOptions));

            // Opens the window of getInfoMarker, which need not be the marker just added;
            // setWeatherMarker stored the new one separately.
            MapsActivity.getInfoMarker(activity).showInfoWindow();

        }

    }

    @Override
    public void onFailure() {
        Log.d("MapsActivity", "onFailure:6666 Aaa");
    }
}
