/*
 * Persisted search-history entry exposing its name and coordinates through ILocationModel.
 * isFavourite is fixed at false, so history records never show as favourites. Coordinates are
 * narrowed to float when stored and widened back to double when read, so a point taken from a
 * LatLng comes back slightly rounded.
 */
package vn.dortalor.mapswipe.model.SearchTab;

import com.google.android.gms.maps.model.LatLng;

import unnamed.RealmObject;

import vn.dortalor.mapswipe.model.ILocationModel;

public class HistoryRealm extends RealmObject implements ILocationModel{

    private int id;

    private String name;
    private float lat_map;
    private float long_map;
    private long timer;


    public HistoryRealm()
    {
       super();
        id=0;
    }

    /**
     * Copies both LatLng components with a float cast, keeping about seven significant digits; the
     * timer stays 0 until setTimer runs.
     */
    public HistoryRealm(String mNameLocation, LatLng latLng) {
        id=0;
        name = mNameLocation;
        lat_map = (float) latLng.latitude;
        long_map = (float) latLng.longitude;
    }

    public HistoryRealm(String mNameLocation) {
        id=0;
        this.name = mNameLocation;
        this.lat_map = lat_map;
        this.long_map = long_map;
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

    /**
     * Holds whatever long the caller sets; the constructors never assign it.
     */
    public long getTimer() {
        return timer;
    }

    public void setTimer(long timer) {
        this.timer = timer;
    }

    @Override
    public boolean isFavourite() {
        return false;
    }

    @Override
    public double getLat() {
        return lat_map;
    }

    @Override
    public double getLng() {
        return long_map;
    }
}
