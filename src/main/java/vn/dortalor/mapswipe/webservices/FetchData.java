/*
 * Maps the numeric condition code string of a weather answer to a fixed English label by using it
 * as an array index. Anything that can't serve as an index gets a constant fallback text.
 */
package vn.dortalor.mapswipe.webservices;

/**
 * Turns the condition codes of the weather answer into text.
 */
public class FetchData {

    /**
     * The index is the code, so "32" gives "Sunny"; some neighbouring codes share a label, such as
     * 11 and 12.
     */
    private static final String[] CONDITIONS = {"Tornado", "Tropical storm", "Hurricane",
            "Severe thunderstorms", "Thunderstorms", "Mixed rain and snow", "Mixed rain and sleet",
            "Mixed snow and sleet", "Freezing drizzle", "Drizzle", "Freezing rain", "Showers", "Showers",
            "Snow flurries", "Light snow showers", "Blowing snow", "Snow", "Hail", "Sleet", "Dust",
            "Foggy", "Haze", "Smoky", "Blustery", "Windy", "Cold", "Cloudy", "Mostly cloudy",
            "Mostly cloudy", "Partly cloudy", "Partly cloudy", "Clear", "Sunny", "Fair", "Fair",
            "Mixed rain and hail", "Hot", "Isolated thunderstorms", "Scattered thunderstorms",
            "Scattered thunderstorms", "Scattered showers", "Heavy snow", "Scattered snow showers",
            "Heavy snow", "Partly cloudy", "Thundershowers", "Snow showers", "Isolated thundershowers"};

    /**
     * Codes 0 to 47 have a text; any other code (3200 is the service's own) reads "Not available".
     */
    public static String convertWeatherCode(String code) {
        try {
            return CONDITIONS[Integer.parseInt(code)];
        } catch (RuntimeException e) {
            return "Not available";
        }
    }
}
