// Compile-only stand-in for Realm's Row under its obfuscated name.
package unnamed;

public interface aav extends Row {
}
