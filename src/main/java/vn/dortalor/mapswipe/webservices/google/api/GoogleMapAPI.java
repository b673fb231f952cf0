/*
 * Retrofit description of two Google Maps web endpoints, directions and nearby place search. Each
 * method returns a Call whose JSON reply is decoded into its own pojo type.
 */
package vn.dortalor.mapswipe.webservices.google.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import vn.dortalor.mapswipe.webservices.google.pojos.NearByPojo;
import vn.dortalor.mapswipe.webservices.google.pojos.directions.DirectionsPojos;

public interface GoogleMapAPI {
    /**
     * alternatives is sent as true or false; sensor and mode are sent as the given text.
     */
    @GET(value = "/maps/api/directions/json")
    Call<DirectionsPojos> requestDirections(
            @Query(value = "origin") String startLocation,
            @Query(value = "destination") String endLocation,
            @Query(value = "mode") String directionsMode,
            @Query(value = "sensor") String sensor,
            @Query(value = "alternatives") boolean alternatives
    );

    /**
     * Only this search sends an API key parameter, and radius is passed as text.
     */
    @GET(value = "/maps/api/place/nearbysearch/json")
    Call<NearByPojo> requestNearBy(
            @Query(value = "location") String location,
            @Query(value = "radius") String radius,
            @Query(value = "types") String types,
            @Query(value = "name") String name,
            @Query(value = "key") String apiKey
    );
}
