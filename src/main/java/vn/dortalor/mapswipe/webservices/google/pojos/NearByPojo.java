/*
 * The top of a nearby-search JSON answer as Gson maps it. Each entry of results is a Result
 * carrying a name, address text, geometry and photos; the list stays null if the key is missing.
 */
package vn.dortalor.mapswipe.webservices.google.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A Places nearby-search answer: its status and the places found, nearest first.
 */
public class NearByPojo {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("results")
    @Expose
    private List<Result> results;

    public String getStatus() {
        return status;
    }

    public List<Result> getResults() {
        return results;
    }
}
