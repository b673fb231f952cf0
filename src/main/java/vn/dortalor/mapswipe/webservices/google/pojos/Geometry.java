/*
 * Holds a place's position, filled by Gson from the location key and left null when that key is
 * absent.
 */
package vn.dortalor.mapswipe.webservices.google.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where a place is.
 */
public class Geometry {

    @SerializedName("location")
    @Expose
    private Location location;

    public Location getLocation() {
        return location;
    }
}
