/*
 * Mutable weather-display record with an id, location, image reference, time and temperature, all
 * stored as text except the integer id. The two filled constructors differ only in the image
 * value: the four-argument one leaves mImageWeather null.
 */
package vn.dortalor.mapswipe.model;

public class WeatherLocation {

    private int mID;
    private String mLocation;
    /**
     * Filled from the url argument of the five-argument constructor. It stays null unless that
     * constructor or setImageWeather sets it.
     */
    private String  mImageWeather;
    private String mTimer;
    private String mTemp;

    /**
     * Leaves mID at 0 and every text field null.
     */
    public WeatherLocation() {
    }

    public WeatherLocation(int id, String location, String time, String temp) {
        mID = id;
        mLocation = location;
        mTimer = time;
        mTemp = temp;
    }

    public WeatherLocation(int id, String location,String url, String time, String temp) {
        mID = id;
        mLocation = location;
        mImageWeather = url;
        mTimer = time;
        mTemp = temp;
    }

    public String getTimer() {
        return mTimer;
    }

    public void setTimer(String timer) {
        mTimer = timer;
    }

    public int getID() {
        return mID;
    }

    public void setID(int ID) {
        mID = ID;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public String getImageWeather() {
        return mImageWeather;
    }

    public void setImageWeather(String imageWeather) {
        mImageWeather = imageWeather;
    }

    public String getTemp() {
        return mTemp;
    }

    public void setTemp(String temp) {
        mTemp = temp;
    }
}
