// Compile-only stand-in for Realm's RealmChangeListener.
package unnamed;

public interface RealmChangeListener<T> {

    void onChange(T model);
}
