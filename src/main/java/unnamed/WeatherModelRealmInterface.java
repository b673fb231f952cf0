/*
 * Getter and setter pairs for a stored weather record's icon, location, summary, temperature and
 * timer text. The id has a getter only; no setter for it is declared here.
 */
package unnamed;

/**
 * Accessors WeatherModelRealm implements for its stored fields, as its sibling interfaces do for
 * the other models.
 */
public interface WeatherModelRealmInterface {

    long realmGet$id();

    String realmGet$mIcon();

    String realmGet$mLocation();

    String realmGet$mSummary();

    double realmGet$mTemperature();

    String realmGet$mTimer();

    void realmSet$mIcon(String value);

    void realmSet$mLocation(String value);

    void realmSet$mSummary(String value);

    void realmSet$mTemperature(double value);

    void realmSet$mTimer(String value);
}
