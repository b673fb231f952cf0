/*
 * Mutable bean holding text parameters and results for a nearby lookup. Every field is a String,
 * radius and distance included. There is no constructor, so all fields start null until set.
 */
package vn.dortalor.mapswipe.model;

public class NearByModel {

    private  String mAddress;
    private  String mLocation;
    private  String mRadius;
    private  String mKey;
    private  String mDistance;
    private  String mTypes;
    private String mName;


    /**
     * Distance is kept as text, so any unit or number formatting is whatever the caller stored.
     */
    public String getmDistance() {
        return mDistance;
    }

    public void setmDistance(String mDistance) {
        this.mDistance = mDistance;
    }

    public String getmAddress() {
        return mAddress;
    }

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String mLocation) {
        this.mLocation = mLocation;
    }

    /**
     * Radius stays a String, so callers must convert it before using it as a number.
     */
    public String getRadius() {
        return mRadius;
    }

    public void setRadius(String mRadius) {
        this.mRadius = mRadius;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    public String getTypes() {
        return mTypes;
    }

    public void setTypes(String mTypes) {
        this.mTypes = mTypes;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }
}
