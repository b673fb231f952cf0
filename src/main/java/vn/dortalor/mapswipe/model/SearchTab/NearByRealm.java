/*
 * Persisted nearby-place record with a string id, name, icon, reference, vicinity and double
 * coordinates. It is also Serializable, so the same object can be written with Java serialization
 * as well as stored as a RealmObject. Coordinates keep full double precision, unlike the
 * float-based search records.
 */
package vn.dortalor.mapswipe.model.SearchTab;

import java.io.Serializable;

import unnamed.RealmObject;

public class NearByRealm extends RealmObject implements Serializable {

    private String id;
    private String name;
    private double lat_map;
    private double long_map;
    private String icon;
    private String reference;
    private String vicinity;

    /**
     * All fields start null or 0.0 until set.
     */
    public NearByRealm() {
        super();
    }


    /**
     * Stores the seven values exactly as given, with no null checks or coordinate range checks.
     */
    public NearByRealm(String id, String name, double lat_map, double long_map, String icon, String reference, String vicinity) {
        this.id = id;
        this.name = name;
        this.lat_map = lat_map;
        this.long_map = long_map;
        this.icon = icon;
        this.reference = reference;
        this.vicinity = vicinity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat_map() {
        return lat_map;
    }

    public void setLat_map(double lat_map) {
        this.lat_map = lat_map;
    }

    public double getLong_map() {
        return long_map;
    }

    public void setLong_map(double long_map) {
        this.long_map = long_map;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getVicinity() {
        return vicinity;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }
}
