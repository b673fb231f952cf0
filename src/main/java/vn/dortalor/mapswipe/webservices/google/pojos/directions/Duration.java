/*
 * Keeps only the readable text of the travel time; no numeric form is mapped, so it can't be
 * summed.
 */
package vn.dortalor.mapswipe.webservices.google.pojos.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Travel time as text, e.g. "12 mins".
 */
public class Duration {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
