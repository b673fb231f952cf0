// Compile-only stand-in for Realm's OsSharedRealm.
package io.realm.internal;

public interface OsSharedRealm {

    boolean isClosed();
}
