/*
 * Gson model for the index.php reply of RecentAPI. It maps the JSON keys api_key_active,
 * api_value, suggest and update onto fields that have plain getters and setters.
 */
package vn.dortalor.mapswipe.webservices.recents.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecentPojos {

    @SerializedName("api_key_active")
    @Expose
    private String apiKeyActive;
    @SerializedName("api_value")
    @Expose
    private String apiValue;
    @SerializedName("suggest")
    @Expose
    private ArrayList<Suggest> suggest = null;
    @SerializedName("update")
    @Expose
    private Update update;

    public String getApiKeyActive() {
        return apiKeyActive;
    }

    public void setApiKeyActive(String apiKeyActive) {
        this.apiKeyActive = apiKeyActive;
    }

    public String getApiValue() {
        return apiValue;
    }

    public void setApiValue(String apiValue) {
        this.apiValue = apiValue;
    }

    public ArrayList<Suggest> getSuggest() {
        return suggest;
    }

    public void setSuggest(ArrayList<Suggest> suggest) {
        this.suggest = suggest;
    }

    public Update getUpdate() {
        return update;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }
}
