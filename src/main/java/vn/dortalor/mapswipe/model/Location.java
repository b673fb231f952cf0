/*
 * Mutable record pairing an integer id with two free-form location strings. The constructor sets
 * all three together, and the setters can change each one later.
 */
package vn.dortalor.mapswipe.model;

public class Location {
    private int id;

    private String mLocation1;
    private String mLocation2;


    /**
     * Stores all three values as given, with no null or format check.
     */
    public Location(int id, String mLocation1, String mLocation2) {
        this.id = id;
        this.mLocation1 = mLocation1;
        this.mLocation2 = mLocation2;

    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocation1() {
        return mLocation1;
    }

    public void setLocation1(String mLocation1) {
        this.mLocation1 = mLocation1;
    }

    public String getLocation2() {
        return mLocation2;
    }

    public void setLocation2(String mLocation2) {
        this.mLocation2 = mLocation2;
    }
}
