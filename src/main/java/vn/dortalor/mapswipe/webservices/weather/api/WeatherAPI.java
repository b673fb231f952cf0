/*
 * Retrofit description of a forecast GET that places the location in the URL path after a fixed
 * segment.
 */
package vn.dortalor.mapswipe.webservices.weather.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

import vn.dortalor.mapswipe.webservices.weather.pojos.WeatherPojo;

public interface WeatherAPI {
    @GET(value = "forecast/YOUR_API_KEY/{location}")
    Call<WeatherPojo> requestWeather(@Path(value = "location") String location);
}
