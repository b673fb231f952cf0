/*
 * Shared helpers for the map tests. app() prepares the Robolectric application with the
 * replacement server, an initialised realm, both location permissions and an enabled GPS provider,
 * and launch() builds MapsActivity and drains the main looper. Location arrives as simulated GPS
 * fixes. Time moves forward by advancing the main looper's clock, paired with real sleeps where
 * background work sleeps in real time. Callers run app() before launch() (start() does both) and
 * may change that setup in between.
 */
package vn.dortalor.mapswipe.map;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.LocalServer;
import unnamed.RealmManager;

/**
 * Starts the map screen as the intro does, with location allowed and the replacement server.
 */
final class MapScreen {
    /**
     * Default fix position shared by the tests.
     */
    static final double OPERA_LAT = 21.0245, OPERA_LNG = 105.8575;

    static Application app() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.use(app);
        new RealmManager().init(app);
        // Fine and coarse location are both granted so the map's permission checks pass without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // GPS is enabled because the simulated fixes come from that provider.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return app;
    }

    static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
    }

    static MapsActivity start() throws Exception {
        app();
        return launch();
    }

    static MapsActivity launch() {
        // setup runs create, start, resume and visible; idle then runs what those posted.
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        idle();
        return activity;
    }

    /** A fix from the GPS at the given place. */
    static void moveTo(double lat, double lng) {
        moveTo(lat, lng, 0);
    }

    /** A fix from the GPS at the given place and speed (m/s). */
    static void moveTo(double lat, double lng, float speed) {
        // Advancing the looper 11 s before the fix lets the minimum time between fixes pass, so
        // consecutive moveTo calls each reach the listeners.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        fix(lat, lng, speed);
    }

    /** The fix, without first letting the minimum time between fixes pass. */
    static void fix(double lat, double lng, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Accuracy 5 m, with time and elapsed realtime set to now, so the fix reads as current and
        // precise.
        location.setAccuracy(5);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The location manager shadow hands the fix to the registered listeners; idle then runs
        // the work they post.
        shadowOf(locationManager()).simulateLocation(location);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's delayed work (handlers and AsyncTask sleeps) run. */
    static void after(long millis) throws InterruptedException {
        // The real sleep covers AsyncTask sleeps on background threads and the looper advance
        // covers handler delays, each by the same millis; idle then runs whatever that posted.
        Thread.sleep(millis);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /** Opens the search panel from the search bar, types the text and picks the first suggestion. */
    static void pick(MapsActivity activity, String text) throws Exception {
        activity.findViewById(vn.dortalor.mapswipe.R.id.search_bar).performClick();
        CustomViewGroup panel = MapsActivity.getTopView(activity);
        android.widget.AutoCompleteTextView input = (android.widget.AutoCompleteTextView) panel.findViewById(vn.dortalor.mapswipe.R.id.searchEdittext);
        input.setText(text);
        LocalServer.await(() -> CustomViewGroup.getPlaceAdapter(panel).getCount() > 0);
        // The suggestion listener is called directly for row 0 with null views, so it must not use
        // them.
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
    }

    /** Lets the screen run for a while with its handler delays keeping pace with real time. */
    static void runFor(long millis) throws InterruptedException {
        // Works in 50 ms steps: runFor(2100) sleeps and advances 42 times, and a length that is
        // not a multiple of 50 rounds up, so 75 runs two steps and covers 100 ms.
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the screen as runFor does until done holds (background sleeps and the server take real time). */
    static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 50 ms, about 15 s, then it returns whether or not done holds,
        // without failing.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            runFor(50);
        }
    }

    static com.google.android.gms.maps.model.LatLng latLng(double lat, double lng) {
        return new com.google.android.gms.maps.model.LatLng(lat, lng);
    }
}
