// Compile-only stand-in for Realm-sync's Token, as SyncUser uses it.
package unnamed;

public interface Token {

    String getValue();

    long getExpiresAt();
}
