/*
 * Starts the stub map server at most once per run and writes its URL into the app's server
 * setting. Tests then wait for asynchronous answers by pumping the Robolectric main looper until
 * their condition holds.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import server.MapServer;

/**
 * The replacement server, started once on a free loopback port for all tests (the managers keep
 * their first base URL), with the app's "server" setting pointed at it.
 */
public final class LocalServer {
    static final String NEARBY_KEY = "test-nearby-key";
    private static String url;

    public static void use(Context context) throws Exception {
        // The URL is kept in a static, so later calls reuse the running server and only rewrite
        // the setting.
        if (url == null) {
            url = MapServer.start(0, "stubs/server/places.tsv", NEARBY_KEY);
        }
        MapSwipePrefs.setServer(context, url);
    }

    /** Runs the main looper, where Retrofit posts its callbacks, until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // This is a ten-second deadline; past it the test fails with an AssertionError instead of
        // hanging.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the server");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
