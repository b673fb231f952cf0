/*
 * Holds only the route's legs, with other route keys left unmapped; with waypoints there is one
 * leg per stretch between stops.
 */
package vn.dortalor.mapswipe.webservices.google.pojos.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One route; a route without waypoints has one leg.
 */
public class Route {

    @SerializedName("legs")
    @Expose
    private List<Leg> legs;

    public List<Leg> getLegs() {
        return legs;
    }
}
