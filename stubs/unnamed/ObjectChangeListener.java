// Compile-only stand-in for Realm's RealmChangeListener, under the name ProxyState uses.
package unnamed;

public interface ObjectChangeListener<T> {

    void onChange(T model);
}
