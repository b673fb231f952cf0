// Compile-only stand-in for Realm's RealmObjectProxy as the weather models test for it.
package unnamed;

public interface ModelProxy {

    void injectObjectContext();
}
