package vn.dortalor.mapswipe.webservices.google.api;

import unnamed.ApiCall;
import unnamed.ApiGet;
import unnamed.ApiQuery;

import vn.dortalor.mapswipe.webservices.google.pojos.NearByPojo;
import vn.dortalor.mapswipe.webservices.google.pojos.directions.DirectionsPojos;

/**
 * Query values are sent as given; alternatives is sent as true or false.
 */
public interface GoogleMapAPI {
    @ApiGet(value = "/maps/api/directions/json")
    ApiCall<DirectionsPojos> requestDirections(
            @ApiQuery(value = "origin") String startLocation,
            @ApiQuery(value = "destination") String endLocation,
            @ApiQuery(value = "mode") String directionsMode,
            @ApiQuery(value = "sensor") String sensor,
            @ApiQuery(value = "alternatives") boolean alternatives
    );

    /**
     * Radius is passed as a string, for example "500".
     */
    @ApiGet(value = "/maps/api/place/nearbysearch/json")
    ApiCall<NearByPojo> requestNearBy(
            @ApiQuery(value = "location") String location,
            @ApiQuery(value = "radius") String radius,
            @ApiQuery(value = "types") String types,
            @ApiQuery(value = "name") String name,
            @ApiQuery(value = "key") String apiKey
    );
}
