/*
 * Declares the accessors a PrivateRealm proxy implements. id has only a getter here, while each of
 * the other six fields has a getter and a setter.
 */
package unnamed;

public interface PrivateRealmInterface {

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
  public boolean realmGet$isfavourite();
  public void realmSet$isfavourite(boolean value);
}
