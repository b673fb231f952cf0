// Stand-in for Realm's RealmObject under the name RealmObjectUtils: the same base as zd.
package unnamed;

public abstract class RealmObjectUtils extends zd {
}
