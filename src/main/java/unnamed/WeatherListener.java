/*
 * Receives a weather API reply, caches its body on the manager's weather field and forwards it to
 * the callback. A failure calls onFailure and drops the error text.
 */
package unnamed;

import vn.dortalor.mapswipe.webservices.WeatherYahooAPIManager;
import vn.dortalor.mapswipe.webservices.weather.yahoopojo.WeatherYahooPojo;
import retrofit2.Response;

class WeatherListener
implements WeatherYahooAPIManager.OnWeatherYahooAPIManagerListener {
    final WeatherManager manager;
    final WeatherManager.WeatherCallback callback;

    WeatherListener(WeatherManager weatherManager, WeatherManager.WeatherCallback callback) {
        this.manager = weatherManager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response<WeatherYahooPojo> apiResponse) {
        // The body is stored even when null, as for an unsuccessful HTTP response, and is then
        // passed on.
        this.manager.weather = apiResponse.body();
        this.callback.onSuccess(this.manager.weather);
    }

    @Override
    public void onFailure(String string) {
        this.callback.onFailure();
    }
}
