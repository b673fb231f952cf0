/*
 * Persisted private location record with id, name, float coordinates, timer, description and a
 * favourite flag; ILocationModel callers use it for its name and favourite state. The flag is
 * written by setIsfavourite or the three-argument constructor and read back by isFavourite. The
 * stored coordinates are read as float through getLat_map and getLong_map.
 */
package vn.dortalor.mapswipe.model.SearchTab;

import unnamed.RealmObject;

import vn.dortalor.mapswipe.model.ILocationModel;

public class PrivateRealm extends RealmObject implements ILocationModel{

    private int id;
    private String name;
    private float lat_map;
    private float long_map;
    private long timer;
    private String description;
    /**
     * Defaults to false. The six-argument constructor never sets it, so for records built that way
     * only setIsfavourite can mark them.
     */
    private boolean isfavourite;

    public void setIsfavourite(boolean isfavourite) {
        this.isfavourite = isfavourite;
    }

    /**
     * Sets id to 0 explicitly; the other fields keep Java defaults, meaning null strings, zero
     * numbers and a false flag.
     */
    public PrivateRealm()
    {
        super();
        id=0;
    }
    public PrivateRealm(int id, String name, float lat_map, float long_map, long timer,String description) {
        this.id = id;
        this.name = name;
        this.lat_map = lat_map;
        this.long_map = long_map;
        this.timer = timer;
        this.description = description;
    }

    /**
     * Records built here keep 0 for coordinates and timer until their setters run.
     */
    public PrivateRealm(String mNameLocation, String mDescription, boolean mFavourite) {
        id=0;
        this.name = mNameLocation;
        this.description = mDescription;
        this.isfavourite = mFavourite;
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

    @Override
    public boolean isFavourite() {
        return  isfavourite;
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
        return 0.0;
    }

    @Override
    public double getLng() {
        return 0.0;

    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
