// Compile-only stand-in for Realm-sync's AuthScope (a type only).
package unnamed;

public interface AuthScope {
}
