/*
 * Holds one shared weather client. requestWeather2 sends a request through WeatherYahooAPIManager
 * with a WeatherListener, which on success stores the reply in the weather field and notifies the
 * caller. getWeather returns the last stored reply, or null before any success.
 */
package unnamed;

import android.content.Context;

import vn.dortalor.mapswipe.model.WeatherYahooModel;
import vn.dortalor.mapswipe.webservices.WeatherYahooAPIManager;
import vn.dortalor.mapswipe.webservices.weather.yahoopojo.WeatherYahooPojo;

public class WeatherManager {
    private static WeatherManager instance;
    WeatherYahooPojo weather;
    private Context context;

    public WeatherManager(Context context) {
        this.context = context;
    }

    public WeatherYahooPojo getWeather() {
        return this.weather;
    }

    /**
     * The context from the first call is kept, and later calls ignore their argument.
     */
    public static WeatherManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeatherManager(context);
        }
        return instance;
    }

    public void requestWeather2(WeatherCallback weatherCallback, WeatherYahooModel weatherYahooModel) {
        WeatherYahooAPIManager.getInstance(this.context).requestWeather(new WeatherListener(this, weatherCallback), weatherYahooModel);
    }

    public static interface WeatherCallback {
        public void onSuccess(WeatherYahooPojo weather);

        public void onFailure();
    }

}
