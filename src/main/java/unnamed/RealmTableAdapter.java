package unnamed;

import io.realm.internal.Table;

/**
 * Adds nothing; passes all four arguments straight to RealmObjectSchema.
 */
class RealmTableAdapter extends RealmObjectSchema {

    RealmTableAdapter(BaseRealm realm, RealmSchema schema, Table table, ColumnInfo columnInfo) {
        super(realm, schema, table, columnInfo);
    }

}
