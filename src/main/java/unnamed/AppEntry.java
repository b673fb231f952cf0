/*
 * Holds one app record from the server's JSON. Gson fills it through the serialized name on each
 * field, and getters and setters serve the rest of the program. toString writes the fields back
 * under the same keys that SwipeServiceManager.stopAllServices reads from the data file, so a
 * saved record can be parsed again later.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppEntry {
    /**
     * A nested object whose "$id" string is the record's id. There is no setter for it, so only
     * Gson fills it.
     */
    @SerializedName("_id") @Expose
    private ObjectId objectId;

    @SerializedName("pkn") @Expose
    private String packageName;

    @SerializedName("icon") @Expose
    private String iconUrl;

    @SerializedName("thumb") @Expose
    private String thumbUrl;

    /**
     * When the data file is reloaded, this is read with getLong, unlike the other fields, which
     * are read as strings.
     */
    @SerializedName("timeActive") @Expose
    private long timeActive;

    /**
     * The JSON key is spelled "path_recever". SwipeServiceManager uses this value as the class
     * name of the component it sends stop broadcasts to.
     */
    @SerializedName("path_recever") @Expose
    private String pathReceiver;

    @SerializedName("link") @Expose
    private String link;

    @SerializedName("app_name") @Expose
    private String appName;

    @SerializedName("description") @Expose
    private String description;

    /**
     * This has a setter but no getter here, so other code reaches it only through Gson and
     * toString.
     */
    @SerializedName("service_name") @Expose
    private String serviceName;

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public long getTimeActive() {
        return timeActive;
    }

    public void setTimeActive(long timeActive) {
        this.timeActive = timeActive;
    }

    public String getPathReceiver() {
        return pathReceiver;
    }

    public void setPathReceiver(String pathReceiver) {
        this.pathReceiver = pathReceiver;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // The JSON is built by plain concatenation, so a null string field is written as the
        // quoted text "null". For example, a null objectId gives "_id":{"$id":"null"}, and a later
        // getString would read that back as the text null. timeActive is written as a bare number.
        return "{" +
                "\"_id\":{" +
                "\"$id\":\"" + (objectId != null ? objectId.getId() : null) + "\"" +
                "}," +
                "\"pkn\":\"" + packageName + "\"," +
                "\"icon\":\"" + iconUrl + "\"," +
                "\"thumb\":\"" + thumbUrl + "\"," +
                "\"timeActive\":" + timeActive + "," +
                "\"path_recever\":\"" + pathReceiver + "\"," +
                "\"link\":\"" + link + "\"," +
                "\"app_name\":\"" + appName + "\"," +
                "\"description\":\"" + description + "\"," +
                "\"service_name\":\"" + serviceName + "\"}";
    }
}
