// Compile-only stand-in for Realm's ColumnIndices (a type only).
package unnamed;

public interface ColumnIndices {
}
