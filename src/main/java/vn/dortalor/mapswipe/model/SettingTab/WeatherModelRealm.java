/*
 * Holds one weather entry with an id, a timer string, an icon, a numeric temperature, a summary
 * and a location. Both field-taking constructors inject the proxy object context when needed and
 * then write every field through realmSet$. The no-argument constructor leaves all fields at their
 * defaults. Public getters and setters drop the m prefix; for example, getTimer reads
 * realmGet$mTimer, and none of them does more than delegate.
 */
package vn.dortalor.mapswipe.model.SettingTab;

import unnamed.RealmObject;
import unnamed.RealmObjectProxy;
import unnamed.WeatherModelRealmInterface;

/**
 * Persistent weather entry. temperature is a double here, while WeatherCurrentRealm keeps it as a
 * String. Accessors go through realmGet$/realmSet$ so a RealmObjectProxy subclass sees every access.
 */
public class WeatherModelRealm extends RealmObject implements WeatherModelRealmInterface {

    private long id;
    /**
     * Kept as an opaque string; nothing in this class parses or validates it.
     */
    private String mTimer;
    private String mIcon;
    /**
     * Stored as a double, so it can be compared or averaged without parsing.
     */
    private double mTemperature;
    private String mSummary;
    private String mLocation;


    public WeatherModelRealm() {
        // managed proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Writes id 0L explicitly, the same as the field default. Every entry built this way carries
     * id 0 until setId or the six-argument constructor supplies another value.
     */
    public WeatherModelRealm(String mTimer, String mIcon, double mTemperature, String mSummary,String mLocation) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(0L);
        realmSet$mTimer(mTimer);
        realmSet$mIcon(mIcon);
        realmSet$mTemperature(mTemperature);
        realmSet$mSummary(mSummary);
        realmSet$mLocation(mLocation);
    }

    /**
     * Same as the five-argument form, except the id is chosen by the caller and written first.
     */
    public WeatherModelRealm( long id,String mTimer, String mIcon, double mTemperature, String mSummary,String mLocation) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$mTimer(mTimer);
        realmSet$mIcon(mIcon);
        realmSet$mTemperature(mTemperature);
        realmSet$mSummary(mSummary);
        realmSet$mLocation(mLocation);
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getTimer() {
        return realmGet$mTimer();
    }

    public void setTimer(String timer) {
        realmSet$mTimer(timer);
    }

    public String getIcon() {
        return realmGet$mIcon();
    }

    public void setIcon(String icon) {
        realmSet$mIcon(icon);
    }

    public double getTemperature() {
        return realmGet$mTemperature();
    }

    public void setTemperature(double temperature) {
        realmSet$mTemperature(temperature);
    }

    public String getSummary() {
        return realmGet$mSummary();
    }

    public void setSummary(String summary) {
        realmSet$mSummary(summary);
    }

    public String getLocation() {
        return realmGet$mLocation();
    }

    public void setLocation(String location) {
        realmSet$mLocation(location);
    }

    /**
     * Base accessors each return or assign one backing field with no checks; null strings are
     * stored and returned as given.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$mIcon() {
        return mIcon;
    }

    @Override
    public String realmGet$mLocation() {
        return mLocation;
    }

    @Override
    public String realmGet$mSummary() {
        return mSummary;
    }

    @Override
    public double realmGet$mTemperature() {
        return mTemperature;
    }

    @Override
    public String realmGet$mTimer() {
        return mTimer;
    }

    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$mIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    @Override
    public void realmSet$mLocation(String mLocation) {
        this.mLocation = mLocation;
    }

    @Override
    public void realmSet$mSummary(String mSummary) {
        this.mSummary = mSummary;
    }

    @Override
    public void realmSet$mTemperature(double mTemperature) {
        this.mTemperature = mTemperature;
    }

    @Override
    public void realmSet$mTimer(String mTimer) {
        this.mTimer = mTimer;
    }
}
