// Stand-in for Realm's RealmResults: a live list of the rows a query matches.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // Each call hands out a fresh detached copy, unlike Realm's live managed object.
        return (E) Realm.managed(query.rows().get(index));
    }

    @Override
    public int size() {
        return query.rows().size();
    }

    public boolean deleteAllFromRealm() {
        List<RealmObject> rows = query.rows();
        for (RealmObject row : rows) {
            Realm.delete(row);
        }
        return !rows.isEmpty();
    }
}
