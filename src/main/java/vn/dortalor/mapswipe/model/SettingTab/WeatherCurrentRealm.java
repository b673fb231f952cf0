/*
 * Holds one weather reading: a numeric id, an icon string, latitude and longitude as doubles, and
 * temperature and description as text. Each of the five constructors first injects the proxy
 * object context when the instance is a RealmObjectProxy. It then writes only its own fields
 * through realmSet$, so any field it skips keeps its Java default of 0, 0.0 or null. The public
 * getters and setters add no logic of their own; they delegate to the realmGet$/realmSet$ pair,
 * whose base versions read and write the private fields directly.
 */
package vn.dortalor.mapswipe.model.SettingTab;

import unnamed.RealmObject;
import unnamed.RealmObjectProxy;
import unnamed.WeatherCurrentRealmInterface;

/**
 * Persistent weather snapshot. Getters, setters and constructors go through the
 * realmGet$/realmSet$ pair rather than the fields, so a RealmObjectProxy subclass that overrides those
 * methods sees every read and write.
 */
public class WeatherCurrentRealm extends RealmObject implements WeatherCurrentRealmInterface {
    /**
     * Stays 0 unless a constructor taking an id or setId writes it; the five-argument icon
     * constructor never sets it.
     */
    private long id;
    private String icon;
    private double lat_weather;
    private double long_weather;
    /**
     * Kept as free text, so this class enforces no unit or number format.
     */
    private String temperature;
    private String description;

    public WeatherCurrentRealm() {
        // managed proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Context injection runs ahead of the realmSet$ calls, so on a proxy the context is in place
     * before any overridden setter is reached.
     */
    public WeatherCurrentRealm(long id, String icon, double lat_weather, double long_weather, String temperature, String description) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$icon(icon);
        realmSet$lat_weather(lat_weather);
        realmSet$long_weather(long_weather);
        realmSet$temperature(temperature);
        realmSet$description(description);
    }

    /**
     * The float coordinates widen to double on the realmSet$ calls, and id stays 0. For example,
     * 10.5f is stored as exactly 10.5, while 10.1f is stored as the float's nearest value, about
     * 10.100000381.
     */
    public WeatherCurrentRealm(String icon, float lat_weather, float long_weather, String temperature, String description) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$icon(icon);
        realmSet$lat_weather(lat_weather);
        realmSet$long_weather(long_weather);
        realmSet$temperature(temperature);
        realmSet$description(description);
    }

    /**
     * Both coordinates stay 0.0, which is the same value as a reading taken at latitude 0,
     * longitude 0.
     */
    public WeatherCurrentRealm(long id, String icon, String temperature, String description) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$icon(icon);
        realmSet$temperature(temperature);
        realmSet$description(description);
    }

    /**
     * Sets only id and the two text fields; icon stays null and both coordinates stay 0.0.
     */
    public WeatherCurrentRealm(long id, String temperature, String description) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$temperature(temperature);
        realmSet$description(description);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public double getLat_weather() {
        return realmGet$lat_weather();
    }

    public void setLat_weather(double lat_weather) {
        realmSet$lat_weather(lat_weather);
    }

    public double getLong_weather() {
        return realmGet$long_weather();
    }

    /**
     * Takes a float, unlike setLat_weather. A double argument needs an explicit cast, which
     * narrows it before it is widened back to double for storage.
     */
    public void setLong_weather(float long_weather) {
        realmSet$long_weather(long_weather);
    }

    public String getTemperature() {
        return realmGet$temperature();
    }

    public void setTemperature(String temperature) {
        realmSet$temperature(temperature);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    /**
     * Base accessor that returns the backing field. getDescription and every other getter here
     * route through this realmGet$ family, and null values are returned as stored.
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public double realmGet$lat_weather() {
        return lat_weather;
    }

    @Override
    public double realmGet$long_weather() {
        return long_weather;
    }

    @Override
    public String realmGet$temperature() {
        return temperature;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$lat_weather(double lat_weather) {
        this.lat_weather = lat_weather;
    }

    @Override
    public void realmSet$long_weather(double long_weather) {
        this.long_weather = long_weather;
    }

    @Override
    public void realmSet$temperature(String temperature) {
        this.temperature = temperature;
    }
}
