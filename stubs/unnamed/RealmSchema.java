// Compile-only stand-in for Realm's RealmSchema.
package unnamed;

public class RealmSchema {

    RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        throw new UnsupportedOperationException();
    }

    public ColumnInfo getColumnInfo(Class<?> type) {
        // Always throws, unlike Realm, which returns the class's column info.
        throw new UnsupportedOperationException();
    }
}
