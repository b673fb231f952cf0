// Stand-in for Realm's RealmObject under the name RealmObject: the same base as zd.
package unnamed;

public abstract class RealmObject extends zd {
}
