// Stand-in for Realm's RealmModel under its obfuscated name.
package unnamed;

public interface zc extends RealmModel {
}
