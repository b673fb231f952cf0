// Compile-only stand-in for Realm's OsList, as ManagedList uses it.
package io.realm.internal;

public interface OsList {

    boolean d();

    long c();

    void a();

    void a(long index);

    void b(long index);

    void c(long index);

    void b();
}
