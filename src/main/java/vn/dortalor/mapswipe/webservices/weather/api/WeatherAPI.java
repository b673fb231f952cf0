package vn.dortalor.mapswipe.webservices.weather.api;

import unnamed.ApiCall;
import unnamed.ApiGet;
import unnamed.ApiPath;

import vn.dortalor.mapswipe.webservices.weather.pojos.WeatherPojo;

public interface WeatherAPI {
    /**
     * location fills the {location} path segment.
     */
    @ApiGet(value = "forecast/YOUR_API_KEY/{location}")
    ApiCall<WeatherPojo> requestWeather(@ApiPath(value = "location") String location);
}
