// Compile-only stand-in for Realm's RealmObjectProxy under its obfuscated name.
package unnamed;

public interface aat extends RealmModel {

    void b();

    ProxyState<?> c();
}
