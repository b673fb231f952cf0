// Compile-only stand-in for Realm's OsObject and its observer pair, as ProxyState and the proxies use them.
package io.realm.internal;

import unnamed.ObjectChangeSet;
import unnamed.ObserverPairList;
import unnamed.RealmObjectChangeListener;

/**
 * Every constructor and method here throws UnsupportedOperationException, where the library's
 * OsObject creates rows and delivers change listeners.
 */
public class OsObject {

    public OsObject(OsSharedRealm sharedRealm, UncheckedRow row) {
        throw new UnsupportedOperationException();
    }

    public static long createRowWithPrimaryKey(Table table, long column, Object primaryKey) {
        throw new UnsupportedOperationException();
    }

    public void setObserverPairs(ObserverPairList<ObjectObserverPair> pairs) {
        throw new UnsupportedOperationException();
    }

    public <T> void addListener(T model, RealmObjectChangeListener<T> listener) {
        throw new UnsupportedOperationException();
    }

    public <T> void removeListener(T model, RealmObjectChangeListener<T> listener) {
        throw new UnsupportedOperationException();
    }

    public <T> void removeListener(T model) {
        throw new UnsupportedOperationException();
    }

    public static class ObjectObserverPair<T> {

        public ObjectObserverPair(T model, RealmObjectChangeListener<T> listener) {
            throw new UnsupportedOperationException();
        }

        public void onChange(T model, ObjectChangeSet changeSet) {
            throw new UnsupportedOperationException();
        }
    }
}
