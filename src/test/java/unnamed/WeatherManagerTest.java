/*
 * Sends weather queries through WeatherManager to the local server and records each outcome in
 * answers: the parsed object on success, null on failure. One test reads the current condition and
 * checks that the manager keeps the last answer. The other sends a query the stub answers with an
 * HTTP error, which must reach onFailure.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import vn.dortalor.mapswipe.model.WeatherYahooModel;
import vn.dortalor.mapswipe.webservices.FetchData;
import vn.dortalor.mapswipe.webservices.weather.yahoopojo.Query;
import vn.dortalor.mapswipe.webservices.weather.yahoopojo.WeatherYahooPojo;

@RunWith(RobolectricTestRunner.class)
public class WeatherManagerTest {
    Context context;
    /**
     * A null entry marks onFailure, so the single condition "not empty" ends the wait for either
     * outcome.
     */
    final List<WeatherYahooPojo> answers = new ArrayList<>();

    final WeatherManager.WeatherCallback callback = new WeatherManager.WeatherCallback() {
        @Override
        public void onSuccess(WeatherYahooPojo weather) {
            answers.add(weather);
        }

        @Override
        public void onFailure() {
            answers.add(null);
        }
    };

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        LocalServer.use(context);
    }

    @Test
    public void loadsTheTemperatureAndTextForALocation() throws Exception {
        WeatherManager.getInstance(context).requestWeather2(callback, new WeatherYahooModel(
                "select * from weather.forecast where woeid in (SELECT woeid FROM geo.places WHERE text='(21.03,105.85)')"));
        LocalServer.await(() -> !answers.isEmpty());

        Query.Condition condition = answers.get(0).getQuery().getResults().getChannel().getItem().getCondition();
        assertEquals("63", condition.getTemp());
        assertEquals("Cloudy", condition.getText());
        // The condition's code, converted by FetchData, must give the same text the server sent.
        assertEquals("Cloudy", FetchData.convertWeatherCode(condition.getCode()));
        // The manager keeps the parsed answer it handed to the callback.
        assertEquals(answers.get(0), WeatherManager.getInstance(context).getWeather());
    }

    @Test
    public void anHttpErrorReachesTheFailureCall() throws Exception {
        WeatherManager.getInstance(context).requestWeather2(callback, new WeatherYahooModel("select * from weather.forecast"));
        LocalServer.await(() -> !answers.isEmpty());

        assertNull(answers.get(0));
    }
}
