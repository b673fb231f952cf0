// Stand-in for Realm's RealmObject: base of the stored models; a copy read from the Realm can delete its row.
package unnamed;

public abstract class RealmObject implements RealmModel {

    // The stored row this object was read from; null for an object the Realm never handed out.
    transient RealmObject stored;

    public void deleteFromRealm() {
        Realm.delete(stored);
    }

    /**
     * Throws here; Realm's returns whether the object is still usable.
     */
    public static boolean isValid(RealmModel object) {
        throw new UnsupportedOperationException();
    }
}
