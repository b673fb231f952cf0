/*
 * Holds the app list that Gson fills from the index service's JSON. Only fields marked @Expose
 * with a @SerializedName are mapped, and toString() wraps the list's own string form.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The index service's answer: the apps of the list. toString() gives it back as JSON,
 * {"data":[...]}, the form the saved data file is read in.
 */
public class SwipeResponse {
    /**
     * Starts as an empty list, so getData() returns an empty list rather than null when the key is
     * absent from the JSON.
     */
    @SerializedName("data") @Expose
    private List<AppEntry> data = new ArrayList<>();

    public List<AppEntry> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "{\"data\":" + data + "}";
    }
}
