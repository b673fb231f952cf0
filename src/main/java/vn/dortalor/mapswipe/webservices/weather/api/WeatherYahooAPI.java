/*
 * Retrofit description of the YQL request used by WeatherYahooAPIManager; q carries the query text
 * and format the reply format.
 */
package vn.dortalor.mapswipe.webservices.weather.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import vn.dortalor.mapswipe.webservices.weather.yahoopojo.WeatherYahooPojo;

public interface WeatherYahooAPI {
	@GET(value = "v1/public/yql?")
	Call<WeatherYahooPojo> requestWeatherYahoo(@Query(value = "q") String latlog, @Query(value = "format") String format);
}
