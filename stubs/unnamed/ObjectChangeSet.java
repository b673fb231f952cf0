// Compile-only stand-in for Realm's ObjectChangeSet (a type only).
package unnamed;

public interface ObjectChangeSet {
}
