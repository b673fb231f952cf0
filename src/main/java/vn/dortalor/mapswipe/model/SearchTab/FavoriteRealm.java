/*
 * Persisted favourite location that also serves as an ILocationModel, so it can be handled
 * alongside other location records through that interface. Coordinates are stored as float and
 * widened to double by getLat and getLng. A timer and a description also travel with each record.
 * Which fields are filled depends on the constructor chosen.
 */
package vn.dortalor.mapswipe.model.SearchTab;

import unnamed.RealmObject;

import vn.dortalor.mapswipe.model.ILocationModel;

public class FavoriteRealm extends RealmObject implements ILocationModel{

    private int id;
    private String name;
    private float lat_map;
    /**
     * A float keeps about seven significant digits, so a longitude such as 105.8542 survives
     * intact, but a fifth decimal would be rounded.
     */
    private float long_map;
    private long timer;
    private String description;
    private boolean favourite;

    @Override
    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public FavoriteRealm()
    {
        super();
        id=0;

    }
    /**
     * Fills everything except favourite, which stays false.
     */
    public FavoriteRealm(int id, String name, float lat_map, float long_map, long timer,String description) {
        this.id = id;
        this.name = name;
        this.lat_map = lat_map;
        this.long_map = long_map;
        this.timer = timer;
        this.description = description;
    }

    /**
     * Leaves id, coordinates and timer at 0, so records made this way report latitude and
     * longitude 0.0.
     */
    public FavoriteRealm(String mNameLocation, String mDescription, boolean mFavourite) {
        this.name = mNameLocation;
        this.description = mDescription;
        this.favourite = mFavourite;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getLat_map() {
        return lat_map;
    }

    public void setLat_map(float lat_map) {
        this.lat_map = lat_map;
    }

    public float getLong_map() {
        return long_map;
    }

    public void setLong_map(float long_map) {
        this.long_map = long_map;
    }

    public long getTimer() {
        return timer;
    }

    public void setTimer(long timer) {
        this.timer = timer;
    }

    @Override
    public double getLat() {
        return lat_map;
    }

    @Override
    public double getLng() {
        return long_map;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
