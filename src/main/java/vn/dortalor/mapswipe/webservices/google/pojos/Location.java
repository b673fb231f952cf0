/*
 * Holds a latitude and longitude pair that Gson reads from the lat and lng keys; Leg reuses it for
 * its start and end points.
 */
package vn.dortalor.mapswipe.webservices.google.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A point; boxed, so a missing coordinate reads as null.
 */
public class Location {

    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
