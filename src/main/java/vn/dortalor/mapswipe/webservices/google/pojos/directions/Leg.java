/*
 * Maps one leg by its JSON keys. Start and end reuse the place Location type, so their coordinates
 * are boxed and may be null, while distance and duration are text only. Steps come in the order
 * the answer lists them, each with the polyline of its own stretch, so a line for the whole leg
 * joins the steps' polylines in list order.
 */
package vn.dortalor.mapswipe.webservices.google.pojos.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.dortalor.mapswipe.webservices.google.pojos.Location;

/**
 * The way from one point to the next, with its length, time and steps.
 */
public class Leg {

    @SerializedName("start_location")
    @Expose
    private Location startLocation;
    @SerializedName("end_location")
    @Expose
    private Location endLocation;
    @SerializedName("distance")
    @Expose
    private Distance distance;
    @SerializedName("duration")
    @Expose
    private Duration duration;
    @SerializedName("steps")
    @Expose
    private List<Step> steps;

    public Location getStartLocation() {
        return startLocation;
    }

    public Location getEndLocation() {
        return endLocation;
    }

    public Distance getDistance() {
        return distance;
    }

    public Duration getDuration() {
        return duration;
    }

    public List<Step> getSteps() {
        return steps;
    }
}
