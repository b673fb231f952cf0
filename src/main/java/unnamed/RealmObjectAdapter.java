package unnamed;

/**
 * Adds nothing; passes the realm and column indices straight to RealmSchema.
 */
class RealmObjectAdapter extends RealmSchema {
    RealmObjectAdapter(BaseRealm realm, ColumnIndices columnIndices) {
        super(realm, columnIndices);
    }
}
