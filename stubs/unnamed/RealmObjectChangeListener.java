// Compile-only stand-in for Realm's RealmObjectChangeListener.
package unnamed;

public interface RealmObjectChangeListener<T> {

    void onChange(T model, ObjectChangeSet changeSet);
}
