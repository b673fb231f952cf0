// Compile-only stand-in for Realm's OsList, as ManagedList uses it.
package io.realm.internal;

public interface OsList {

    boolean isEmpty();

    long size();

    void addNull();

    void insertNull(long index);

    void setNull(long index);

    void remove(long index);

    void removeAll();
}
