/*
 * Declares the getter and setter pairs the proxy implements for the weather record's persisted
 * fields; id has only a getter here.
 */
package unnamed;

public interface WeatherCurrentRealmInterface {
    public long realmGet$id();
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public double realmGet$lat_weather();
    public void realmSet$lat_weather(double value);
    public double realmGet$long_weather();
    public void realmSet$long_weather(double value);
    public String realmGet$temperature();
    public void realmSet$temperature(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
}
