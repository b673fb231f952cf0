/*
 * Carries only the photo_reference string of a place photo; Result holds a list of these, and
 * other keys of the photo object are not mapped.
 */
package vn.dortalor.mapswipe.webservices.google.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A place photo, fetched by its reference from the place-photo service.
 */
public class Photo {

    @SerializedName("photo_reference")
    @Expose
    private String photoReference;

    public String getPhotoReference() {
        return photoReference;
    }
}
