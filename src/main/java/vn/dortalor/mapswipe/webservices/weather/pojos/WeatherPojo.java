package vn.dortalor.mapswipe.webservices.weather.pojos;

/**
 * A forecast answer; the app reads none of its fields.
 */
public class WeatherPojo {

}
