/*
 * Maps one step by its JSON keys. The instructions are HTML markup, so they need rendering or
 * stripping before display. transitDetails is filled only for TRANSIT steps and stays null
 * otherwise, so readers check travelMode or null first.
 */
package vn.dortalor.mapswipe.webservices.google.pojos.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One instruction of a leg; travel_mode is DRIVING, WALKING, BICYCLING or TRANSIT.
 */
public class Step {

    @SerializedName("travel_mode")
    @Expose
    private String travelMode;
    @SerializedName("html_instructions")
    @Expose
    private String htmlInstructions;
    @SerializedName("polyline")
    @Expose
    private Polyline polyline;
    @SerializedName("transit_details")
    @Expose
    private TransitDetails transitDetails;

    public String getTravelMode() {
        return travelMode;
    }

    public String getHtmlInstructions() {
        return htmlInstructions;
    }

    public Polyline getPolyline() {
        return polyline;
    }

    public TransitDetails getTransitDetails() {
        return transitDetails;
    }
}
