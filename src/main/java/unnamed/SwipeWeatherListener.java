/*
 * Fills the swipe layout's weather header, condition text and temperature from a weather result.
 * Data already held by WeatherManager takes priority over the callback's own response.
 */
package unnamed;

import android.util.Log;

import vn.dortalor.mapswipe.swipe.view.SwipeLayout;
import vn.dortalor.mapswipe.webservices.FetchData;
import vn.dortalor.mapswipe.webservices.weather.yahoopojo.Query;
import vn.dortalor.mapswipe.webservices.weather.yahoopojo.WeatherYahooPojo;

public class SwipeWeatherListener implements WeatherManager.WeatherCallback {
    final SwipeLayout layout;

    public SwipeWeatherListener(SwipeLayout swipeLayout) {
        this.layout = swipeLayout;
    }

    @Override
    public void onSuccess(WeatherYahooPojo response) {
        WeatherYahooPojo weatherPojo;
        // When WeatherManager already holds weather, the response argument is ignored.
        if (WeatherManager.getInstance(this.layout.getContext()).getWeather() != null) {
            weatherPojo = WeatherManager.getInstance(this.layout.getContext()).getWeather();
        } else {
            weatherPojo = response;
        }
        Query query = weatherPojo.getQuery();
        // Every link down to the condition is checked, so a partial result leaves all three views
        // unchanged.
        if (query != null && query.getResults() != null && query.getResults().getChannel() != null && query.getResults().getChannel().getItem() != null && query.getResults().getChannel().getItem().getCondition() != null) {
            SwipeLayout.getHeaderText(this.layout).setText(FetchData.convertWeatherCode(query.getResults().getChannel().getItem().getCondition().getCode()));
            // subtitleText and titleText are kept on the layout as well as shown, so the layout
            // keeps the last values displayed.
            this.layout.subtitleText = query.getResults().getChannel().getItem().getCondition().getText();
            SwipeLayout.getWeatherText(this.layout).setText(this.layout.subtitleText);
            // Without a temperature, the condition is still shown and the previous titleText and
            // temperature text stay as they were.
            if (query.getResults().getChannel().getItem().getCondition().getTemp() != null) {
                this.layout.titleText = query.getResults().getChannel().getItem().getCondition().getTemp();
                // The temperature is shown with the unit suffix appended.
                SwipeLayout.getTempText(this.layout).setText(this.layout.titleText + "\u2070F");
            }
        }
    }

    @Override
    public void onFailure() {
        // Failure only logs; the views keep whatever they showed before.
        Log.e("SwipeLayout", "onFailure: weather Failure");
    }
}
