/*
 * Mirrors the nested JSON of a weather answer with one static class per level: Results, Channel,
 * Item and Condition. Each level holds only the one child that is read. Any level is null when its
 * key is absent, so a reader checks every step from results down to condition before using code or
 * temp.
 */
package vn.dortalor.mapswipe.webservices.weather.yahoopojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The query part of a weather answer, down to the current condition.
 */
public class Query {

    @SerializedName("results")
    @Expose
    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        @SerializedName("channel")
        @Expose
        private Channel channel;

        public Channel getChannel() {
            return channel;
        }
    }

    public static class Channel {
        @SerializedName("item")
        @Expose
        private Item item;

        public Item getItem() {
            return item;
        }
    }

    public static class Item {
        @SerializedName("condition")
        @Expose
        private Condition condition;

        public Condition getCondition() {
            return condition;
        }
    }

    /**
     * The condition code (see FetchData.convertWeatherCode), the temperature in Fahrenheit and its
     * text, all as strings.
     */
    public static class Condition {
        /**
         * For example, a code of "32" reads "Sunny" through that mapping and a temp of "72" means
         * 72 °F; both must be parsed before they are used as numbers.
         */
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("temp")
        @Expose
        private String temp;
        @SerializedName("text")
        @Expose
        private String text;

        public String getCode() {
            return code;
        }

        public String getTemp() {
            return temp;
        }

        public String getText() {
            return text;
        }
    }
}
