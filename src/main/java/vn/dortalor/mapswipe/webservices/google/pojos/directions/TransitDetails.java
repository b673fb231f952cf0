package vn.dortalor.mapswipe.webservices.google.pojos.directions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson maps snake_case JSON keys onto these fields; a key absent from the JSON leaves its field
 * null.
 */
public class TransitDetails {

    @SerializedName("arrival_stop")
    @Expose
    private ArrivalStop arrivalStop;
    @SerializedName("departure_stop")
    @Expose
    private DepartureStop departureStop;
    @SerializedName("line")
    @Expose
    private Line line;
    /**
     * Boxed Integer, so a missing num_stops reads as null, not 0.
     */
    @SerializedName("num_stops")
    @Expose
    private Integer numStops;
    @SerializedName("polyline")
    @Expose
    private Polyline polyline;

    /**
     * @return The numStops
     */
    public Integer getNumStops() {
        return numStops;
    }

    /**
     * @param numStops The numStops
     */
    public void setNumStops(Integer numStops) {
        this.numStops = numStops;
    }

    /**
     * @return The polyline
     */
    public Polyline getPolyline() {
        return polyline;
    }

    /**
     * @param polyline The polyline
     */
    public void setPolyline(Polyline polyline) {
        this.polyline = polyline;
    }

    /**
     * @return The departureStop
     */
    public DepartureStop getDepartureStop() {
        return departureStop;
    }

    /**
     * @param departureStop The departure_stop
     */
    public void setDepartureStop(DepartureStop departureStop) {
        this.departureStop = departureStop;
    }

    /**
     * @return The arrivalStop
     */
    public ArrivalStop getArrivalStop() {
        return arrivalStop;
    }

    /**
     * @param arrivalStop The arrival_stop
     */
    public void setArrivalStop(ArrivalStop arrivalStop) {
        this.arrivalStop = arrivalStop;
    }

    /**
     * @return The line
     */
    public Line getLine() {
        return line;
    }

    /**
     * @param line The line
     */
    public void setLine(Line line) {
        this.line = line;
    }

}
