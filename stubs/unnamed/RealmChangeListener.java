// Compile-only stand-in for Realm's RealmObjectChangeListener, under the name ProxyState uses.
package unnamed;

public interface RealmChangeListener<T> {

    void onChange(T model, ObjectChangeSet changeSet);
}
