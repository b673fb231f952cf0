/*
 * Maps one entry of the recents service. Gson fills each field from the snake-case key of the same
 * meaning, appId from app_id and appName from app_name. All five fields are plain strings, the
 * three image ones included, and each stays null when its key is missing.
 */
package vn.dortalor.mapswipe.webservices.recents.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One suggested place type of the recents service, with its images.
 */
public class Suggest {

    @SerializedName("app_id")
    @Expose
    private String appId;
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("marker")
    @Expose
    private String marker;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }

    public String getThumb() {
        return thumb;
    }

    public String getMarker() {
        return marker;
    }
}
