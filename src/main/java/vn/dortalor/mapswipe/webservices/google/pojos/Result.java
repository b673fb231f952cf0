/*
 * Maps one place object by its JSON keys. Its position sits two levels down, in geometry and then
 * location. The photos list stays null when the place object has no photos key, so readers check
 * it before taking a reference.
 */
package vn.dortalor.mapswipe.webservices.google.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One place of a nearby-search answer.
 */
public class Result {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("vicinity")
    @Expose
    private String vicinity;
    @SerializedName("geometry")
    @Expose
    private Geometry geometry;
    @SerializedName("photos")
    @Expose
    private List<Photo> photos;

    public String getName() {
        return name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
