/*
 * A RealmSchema subclass built from a realm and column indices that adds nothing else.
 */
package unnamed;

class ImmutableRealmSchema extends RealmSchema {
    ImmutableRealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        super(realm, columnIndices);
    }
}
