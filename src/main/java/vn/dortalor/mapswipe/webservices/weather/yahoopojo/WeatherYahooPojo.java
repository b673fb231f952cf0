/*
 * The root Gson fills from a weather answer. It only wraps query, and each level below it may be
 * null when its key is missing.
 */
package vn.dortalor.mapswipe.webservices.weather.yahoopojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A weather query answer: query.results.channel.item.condition.
 */
public class WeatherYahooPojo {

    @SerializedName("query")
    @Expose
    private Query query;

    public Query getQuery() {
        return query;
    }
}
