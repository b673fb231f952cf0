/*
 * Holds only the transit line's name from the name key; Gson leaves it null when the key is
 * absent.
 */
package vn.dortalor.mapswipe.webservices.google.pojos.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The transit line a step rides.
 */
public class Line {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
