// Compile-only stand-in for Realm's RealmObjectProxy.
package unnamed;

public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();
}
