/*
 * Fills the activity's weather header from the weather manager's stored result. On success it
 * clears the loading flag, then independently shows the temperature in Fahrenheit, storing a
 * Celsius value derived from it, and a description converted from the condition code, each only
 * when its full chain of fields is present. On failure it sets the loading flag back to true.
 */
package unnamed;

import android.util.Log;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.webservices.FetchData;
import vn.dortalor.mapswipe.webservices.weather.yahoopojo.Query;
import vn.dortalor.mapswipe.webservices.weather.yahoopojo.WeatherYahooPojo;

public class WeatherLoadCallback implements WeatherManager.WeatherCallback {

    final MapsActivity activity;
    public WeatherLoadCallback(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WeatherYahooPojo weatherPojo) {
        MapsActivity.setWeatherLoading(activity, false);
        // Reads the manager's stored weather rather than the weatherPojo argument passed in.
        Query query = WeatherManager.getInstance(activity).getWeather().getQuery();
        if (query != null
                && query.getResults() != null
                && query.getResults().getChannel() != null
                && query.getResults().getChannel().getItem() != null
                && query.getResults().getChannel().getItem().getCondition() != null
                && query.getResults().getChannel().getItem().getCondition().getTemp() != null) {
            MapsActivity.setTemperatureLabel(activity,
                    query.getResults()
                            .getChannel().getItem()
                            .getCondition().getTemp());

            // The label is parsed back as a double, e.g. "68" becomes 68.0, and converted to
            // Celsius through GeoHelper; a non-numeric label makes parseDouble throw.
            activity.temperatureCelsius = GeoHelper.getInstance(activity).fahrenheitToCelsius(Double.parseDouble(MapsActivity.getTemperatureText(activity)));
            MapsActivity.getTemperatureView(activity).setSingleLine(true);
            MapsActivity.getTemperatureView(activity).setText(MapsActivity.getTemperatureText(activity) + "\u2070F");

        }
        // Checked separately from the temperature, so a missing temperature still allows the
        // description, and the reverse.
        if (query != null
                && query.getResults() != null
                && query.getResults().getChannel() != null
                && query.getResults().getChannel().getItem() != null
                && query.getResults().getChannel().getItem().getCondition() != null
                && query.getResults().getChannel().getItem().getCondition().getCode() != null) {
            MapsActivity.getWeatherDescView(activity).setText(FetchData.convertWeatherCode(
                    query.getResults()
                            .getChannel().getItem()
                            .getCondition().getCode()));
        }

    }

    @Override
    public void onFailure() {
        Log.e("MapsActivity", "onFailure: aaaaa");
        MapsActivity.setWeatherLoading(activity, true);
    }
}
