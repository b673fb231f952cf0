// Compile-only stand-in for Realm's BaseRealm under its obfuscated name, with its object context xa.a.
package unnamed;

public abstract class xa extends BaseRealm {

    public static class a extends BaseRealm.RealmContext {
    }
}
