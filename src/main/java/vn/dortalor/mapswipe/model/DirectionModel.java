/*
 * Holds one directions request and cannot change after it is built: the constructor sets all five
 * fields and only getters follow.
 */
package vn.dortalor.mapswipe.model;

/**
 * One directions request: origin and destination as "lat,lng" text or a place name, the travel
 * mode (driving, walking, bicycling, transit), the sensor flag as text and whether alternative
 * routes are wanted.
 */
public class DirectionModel {

    private String mOrigin;
    private String mDestination;
    private String mMode;
    /**
     * Kept as text, unlike the alternatives flag, which is a boolean.
     */
    private String mSensor;
    private boolean mAlternatives;

    public DirectionModel(String origin, String destination, String mode, String sensor, boolean alternatives) {
        this.mOrigin = origin;
        this.mDestination = destination;
        this.mMode = mode;
        this.mSensor = sensor;
        this.mAlternatives = alternatives;
    }

    public String getOrigin() {
        return mOrigin;
    }

    public String getDestination() {
        return mDestination;
    }

    public String getMode() {
        return mMode;
    }

    public String getSensor() {
        return mSensor;
    }

    public boolean isAlternatives() {
        return mAlternatives;
    }
}
