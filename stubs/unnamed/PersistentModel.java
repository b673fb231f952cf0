// Stand-in for Realm's RealmObject under the name PersistentModel: the same base as zd.
package unnamed;

public abstract class PersistentModel extends zd {
}
