/*
 * Location model for a place chosen by name. Only the name has a setter, so getLat and getLng
 * return the field default 0.0 for every instance built here.
 */
package vn.dortalor.mapswipe.model;

/**
 * A place picked from the search suggestions. Only its name is known; the coordinates stay 0 until
 * the place is looked up by name.
 */
public class SuggestModel implements ILocationModel {

    private String mName;
    private double mLat;
    private double mLng;

    public SuggestModel() {
    }

    @Override
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public double getLat() {
        return mLat;
    }

    @Override
    public double getLng() {
        return mLng;
    }

    @Override
    public boolean isFavourite() {
        // A suggestion is never a favourite.
        return false;
    }
}
