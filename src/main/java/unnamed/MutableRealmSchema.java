/*
 * A RealmSchema subclass that passes its realm and a null second argument to its parent.
 */
package unnamed;

class MutableRealmSchema extends RealmSchema {
    MutableRealmSchema(BaseRealm realm) {
        super(realm, null);
    }
}
