/*
 * The root object Gson fills from a Directions answer. From here the data runs from routes to legs
 * to steps, and each step carries its own polyline and, for transit, its details.
 */
package vn.dortalor.mapswipe.webservices.google.pojos.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Directions answer: its status (OK, ZERO_RESULTS, NOT_FOUND, ...) and its routes.
 */
public class DirectionsPojos {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("routes")
    @Expose
    private List<Route> routes;

    public String getStatus() {
        return status;
    }

    public List<Route> getRoutes() {
        return routes;
    }
}
