/*
 * Keeps only the readable text of the length; no numeric form of it is mapped, so it can't be
 * summed.
 */
package vn.dortalor.mapswipe.webservices.google.pojos.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Length as text, e.g. "3.4 km".
 */
public class Distance {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
