/*
 * A subclass of RealmObjectSchema that adds no behavior and passes all four constructor arguments
 * to its parent.
 */
package unnamed;

import io.realm.internal.Table;

class ImmutableRealmObjectSchema extends RealmObjectSchema {

    ImmutableRealmObjectSchema(BaseRealm realm, RealmSchema schema, Table table, ColumnInfo columnInfo) {
        super(realm, schema, table, columnInfo);
    }

}
