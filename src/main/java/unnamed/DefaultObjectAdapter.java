package unnamed;

/**
 * Passes null column indices to RealmSchema; only the realm is supplied.
 */
class DefaultObjectAdapter extends RealmSchema {
    DefaultObjectAdapter(BaseRealm realm) {
        super(realm, null);
    }
}
