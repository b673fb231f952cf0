/*
 * Tests the header of the swipe layout that SwipeService builds for a device placed in Hanoi's old
 * quarter. The class-wide geocoder shadow answers only for the test's exact coordinates. setUp
 * grants the overlay permission, points the app at LocalServer and sets the location. The test
 * starts the service, polls until the temperature text is filled, then checks the weather texts,
 * the place split into city and country, and today's date.
 */
package vn.dortalor.mapswipe.swipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.LocalServer;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.swipe.services.SwipeService;
import vn.dortalor.mapswipe.swipe.view.SwipeLayout;
import vn.dortalor.mapswipe.webservices.FetchData;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SwipeHeaderTest.HanoiGeocoder.class)
public class SwipeHeaderTest {

    /** A geocoder that knows the one address of the test's place. */
    @Implements(Geocoder.class)
    public static class HanoiGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // An exact double comparison works because the location is set from the same literals.
            // Any other position yields "?", so a wrong lookup shows up in the city text.
            // maxResults is ignored, and exactly one address is always returned.
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, latitude == 21.0245 && longitude == 105.8575 ? "Hoan Kiem, Ha Noi, Viet Nam" : "?");
            return Collections.singletonList(address);
        }
    }

    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        LocalServer.use(app);
        // Reuses the recents test's location setup, which drops any cached location helper and
        // sets these coordinates as the last network location.
        SwipeRecentsTest.standInTheOldQuarter(app);
    }

    @Test
    public void headerShowsThePlaceTheDateAndTheWeatherHere() throws Exception {
        SwipeService service = Robolectric.buildService(SwipeService.class).create().startCommand(0, 1).get();
        SwipeLayout layout = service.getSwipeLayout();
        TextView temperature = layout.findViewById(R.id.textView_temperature);
        // Polls for up to ten seconds. Each pass advances the main looper by 50 ms of virtual time
        // and sleeps 10 ms of real time, so a response handled on another thread can arrive before
        // the next check.
        long end = System.currentTimeMillis() + 10000;
        while (temperature.getText().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertEquals("63\u2070F", temperature.getText().toString());
        assertEquals("Cloudy", ((TextView) layout.findViewById(R.id.textView_weather)).getText().toString());
        // The header title must equal FetchData.convertWeatherCode for code "26", so this
        // assertion follows whatever text that mapping returns.
        assertEquals(FetchData.convertWeatherCode("26"), ((TextView) layout.findViewById(R.id.tv_headtitle)).getText().toString());
        assertEquals("Hoan Kiem", ((TextView) layout.findViewById(R.id.textView_city_name)).getText().toString());
        // The address line is split at its first comma. "Hoan Kiem" becomes the city, and the
        // rest, including its leading space, becomes the country text.
        assertEquals(" Ha Noi, Viet Nam", ((TextView) layout.findViewById(R.id.textView_country_name)).getText().toString());
        // The expected date is formatted now, with the default locale, as weekday, day, month name
        // and year.
        assertEquals(new SimpleDateFormat("EEEE, dd MMMM, yyyy", Locale.getDefault()).format(new Date()),
                ((TextView) layout.findViewById(R.id.textView_date)).getText().toString());
    }
}
