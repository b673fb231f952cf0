/*
 * Receives the result of a last-known-location task. On success with a non-null location, it
 * stores that location on the activity as the weather location, builds a query string from its
 * latitude and longitude, and asks the activity to load weather only when weather mode is on.
 * Otherwise it only logs a warning with the task's exception.
 */
package unnamed;

import android.location.Location;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.WeatherYahooModel;

public class LastLocationCompleteListener implements OnCompleteListener<Location> {

    final MapsActivity activity;

    public LastLocationCompleteListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Location> task) {
        if (task.isSuccessful() && task.getResult() != null) {

            activity.setWeatherLocation(activity, task.getResult());
            Log.d("MapsActivity", "onComplete:myLocationWeather" + activity.getWeatherLocation(activity));
            if (activity.getWeatherLocation(activity) != null) {
                // Example: latitude 10.5 and longitude 106.7 give where = "'(10.5,106.7)'". The
                // full query then ends "WHERE text='(10.5,106.7)')", and the closing parenthesis
                // ends the inner select.
                String where = "'(" + activity.getWeatherLocation(activity).getLatitude() + "," + activity.getWeatherLocation(activity).getLongitude() + ")'";
                String select = "select * from weather.forecast where woeid in (SELECT woeid FROM geo.places WHERE text=";
                where = select + where + ")";
                WeatherYahooModel weatherYahooModel = new WeatherYahooModel(where);
                // The location is stored and the query built even outside weather mode; only the
                // load itself is skipped.
                if(MapSwipePrefs.isWeatherMode(activity))
                activity.loadWeather(weatherYahooModel);
            }
        } else {
            Log.w("MapsActivity", "getLastLocation:exception", task.getException());
        }
    }


}
