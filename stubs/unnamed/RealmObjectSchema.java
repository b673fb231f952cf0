// Compile-only stand-in for Realm's RealmObjectSchema.
package unnamed;

import io.realm.internal.Table;

public class RealmObjectSchema {

    RealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table, ColumnInfo columnInfo) {
        // Always throws, unlike Realm.
        throw new UnsupportedOperationException();
    }
}
