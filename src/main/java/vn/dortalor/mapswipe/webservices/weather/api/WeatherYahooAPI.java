package vn.dortalor.mapswipe.webservices.weather.api;

import unnamed.ApiCall;
import unnamed.ApiGet;
import unnamed.ApiQuery;

import vn.dortalor.mapswipe.webservices.weather.yahoopojo.WeatherYahooPojo;

public interface WeatherYahooAPI {
	/**
	 * q carries the query text and format picks the response format.
	 */
	@ApiGet(value = "v1/public/yql?")
	ApiCall<WeatherYahooPojo> requestWeatherYahoo(@ApiQuery(value = "q") String latlog, @ApiQuery(value = "format") String format);
}
