/*
 * Declares getters and setters for the name, lat_map, long_map and timer fields, and a getter only
 * for id.
 */
package unnamed;

public interface HistoryRealmAccessor {

    int realmGet$id();
    String realmGet$name();
    void realmSet$name(String value);
    float realmGet$lat_map();
    void realmSet$lat_map(float value);
    float realmGet$long_map();
    void realmSet$long_map(float value);
    long realmGet$timer();
    void realmSet$timer(long value);
}
