/*
 * Mutable holder for a forecast request's location text, which is null until setLocation is
 * called.
 */
package vn.dortalor.mapswipe.model;

/**
 * A forecast request; the location is "lat,lng" text.
 */
public class WeatherModel {

    private String mLocation;

    public WeatherModel() {
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }
}
