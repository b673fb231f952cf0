/*
 * Declares the accessors that FavoriteRealmProxy implements and that its copy, update and insert
 * code calls through casts: getters for all seven fields, and setters for every field except id.
 */
package unnamed;

public interface FavoriteRealmInterface {

    public int realmGet$id();
    public String realmGet$name();
    public void realmSet$name(String value);
    public float realmGet$lat_map();
    public void realmSet$lat_map(float value);
    public float realmGet$long_map();
    public void realmSet$long_map(float value);
    public long realmGet$timer();
    public void realmSet$timer(long value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public boolean realmGet$favourite();
    public void realmSet$favourite(boolean value);
}
