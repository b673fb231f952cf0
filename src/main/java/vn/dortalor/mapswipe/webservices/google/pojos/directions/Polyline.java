/*
 * Wraps one encoded points string; only decoding it yields the step's latitude and longitude
 * pairs, as the raw text is not coordinates.
 */
package vn.dortalor.mapswipe.webservices.google.pojos.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Points in the encoded polyline format (UiUtils.decodePolyline reads them).
 */
public class Polyline {

    @SerializedName("points")
    @Expose
    private String points;

    public String getPoints() {
        return points;
    }
}
