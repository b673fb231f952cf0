// Compile-only stand-in for Realm's Realm under its obfuscated name.
package unnamed;

public abstract class ys extends Realm {
}
