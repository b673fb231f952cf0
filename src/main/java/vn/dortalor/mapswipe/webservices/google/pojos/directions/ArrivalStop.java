/*
 * Holds only the stop's name, read by Gson from the name key; other keys of the stop are not
 * mapped.
 */
package vn.dortalor.mapswipe.webservices.google.pojos.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The stop where a transit step ends.
 */
public class ArrivalStop {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
