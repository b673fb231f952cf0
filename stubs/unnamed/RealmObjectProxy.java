// Compile-only stand-in for Realm's RealmObjectProxy, under each of the member names the generated proxies and the weather models use.
package unnamed;

public interface RealmObjectProxy extends RealmModel {

    default void realm$injectObjectContext() {
        throw new UnsupportedOperationException();
    }

    default void injectObjectContext() {
        throw new UnsupportedOperationException();
    }

    default void initProxyState() {
        throw new UnsupportedOperationException();
    }

    default void injectContext() {
        throw new UnsupportedOperationException();
    }

    default ProxyState<?> realmGet$proxyState() {
        return getProxyState();
    }

    default ProxyState<?> getProxyState() {
        return realmGet$proxyState();
    }
}
