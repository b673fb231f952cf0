/*
 * Stores the app's settings as typed static getters and setters over the private "mapswipe"
 * preferences file, each with a fixed key and default. Getters fall back to their defaults until a
 * setter runs: TOGGLE and weather_mode start true, driving_mode false, speed 80, radius "3000",
 * mode "driving", referrer and keynearby empty. Setters use apply(), so a following getter already
 * sees the new value while the disk write happens later. putDefaultBoolean alone writes to the
 * default preferences file, so its values are not read back by any getter here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MapSwipePrefs {
    public static String getReferrer(Context context) {
        // Read by GoogleAnalyticsTracker for every hit; empty until setReferrer runs.
        return context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).getString("referrer", "");
    }

    public static void setReferrer(Context context, String referrer) {
        SharedPreferences.Editor editor = context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).edit();
        editor.putString("referrer", referrer);
        editor.apply();
    }

    /**
     * Writes to the default shared preferences rather than "mapswipe".
     */
    public static void putDefaultBoolean(String key, boolean value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean isToggleOn(Context context) {
        return context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).getBoolean("TOGGLE", true);
    }

    public static void setToggle(Context context, boolean isOnOff) {
        context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).edit().putBoolean("TOGGLE", isOnOff).apply();
    }

    public static boolean isDrivingMode(Context context) {
        return context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).getBoolean("driving_mode", false);
    }

    public static void setDrivingMode(Context context, boolean isDrivingMode) {
        context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).edit().putBoolean("driving_mode", isDrivingMode).apply();
    }

    public static boolean isWeatherMode(Context context) {
        return context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).getBoolean("weather_mode", true);
    }

    public static void setWeatherMode(Context context, boolean isWeatherMode) {
        context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).edit().putBoolean("weather_mode", isWeatherMode).apply();
    }

    /**
     * Stored as an int, unlike radius, which is kept as a string.
     */
    public static int getSpeed(Context context) {
        return context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).getInt("speed", 80);
    }

    public static void setSpeed(Context context, int speed) {
        context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).edit().putInt("speed", speed).apply();
    }

    /**
     * Kept as a string, so callers must parse it before using it as a number.
     */
    public static String getRadius(Context context) {
        return context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).getString("radius", "3000");
    }

    public static void setRadius(Context context, String radius) {
        context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).edit().putString("radius", radius).apply();
    }

    public static void setKeyNearby(Context context, String typeNearby) {
        context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).edit().putString("keynearby", typeNearby).apply();
    }

    public static String getKeyNearby(Context context) {
        return context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).getString("keynearby", "");
    }

    /**
     * The web services' URL, with its scheme and host replaced by the "server" setting when that
     * is set (e.g. "http://127.0.0.1:8080").
     */
    public static String getServerUrl(Context context, String url) {
        // No default, so the URL is returned unchanged until setServer has stored a value.
        String server = context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).getString("server", null);
        // The regex matches the leading scheme, "://" and everything up to the first slash, so the
        // host and any port are replaced while the path and query are kept; a URL without a scheme
        // does not match and is returned as is.
        return server == null ? url : url.replaceFirst("^\\w+://[^/]+", server);
    }

    public static void setServer(Context context, String server) {
        context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).edit().putString("server", server).apply();
    }

    public static String getMode(Context context) {
        return context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).getString("mode", "driving");
    }

    public static void setMode(Context context, String mode) {
        context.getSharedPreferences("mapswipe", Context.MODE_PRIVATE).edit().putString("mode", mode).apply();
    }
}
