/*
 * Mutable weather record with an id, time, icon, numeric temperature, summary, location and a
 * separate query string. Only the six-argument constructor fills the weather values; the
 * one-argument form stores just the location and logs it.
 */
package vn.dortalor.mapswipe.model;

import android.util.Log;

public class WeatherYahooModel {

    private String  mId;
    private String  mTimer;
    /**
     * No constructor sets query; it is filled only through setQuery.
     */
    private String query;
    private String  mIcon;
    /**
     * The only numeric field. It is 0.0 until set, so an unset record reads as 0.0 rather than as
     * missing.
     */
    private double mTemperature;
    private String mSummary;
    private String mLocation;


    public WeatherYahooModel() {
    }

    /**
     * Writes the location to the Android log at error level under tag XXXX each time this
     * constructor runs.
     */
    public WeatherYahooModel(String mLocation) {
        this.mLocation = mLocation;
        Log.e("XXXX", "WeatherYahooModel: "+this.mLocation );
    }

    public WeatherYahooModel(String id, String timer, String icon, double temperature, String summary, String location) {
        mId = id;
        mTimer = timer;
        mIcon = icon;
        mTemperature = temperature;
        mSummary = summary;
        mLocation = location;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getTimer() {
        return mTimer;
    }

    public void setTimer(String timer) {
        mTimer = timer;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String icon) {
        mIcon = icon;
    }

    public double getTemperature() {
        return mTemperature;
    }

    public void setTemperature(double temperature) {
        mTemperature = temperature;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }
}
