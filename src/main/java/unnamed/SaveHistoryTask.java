/*
 * Realm transaction that saves one history entry with copyToRealmOrUpdate, replacing a stored row
 * that has the same primary key or adding one.
 */
package unnamed;

import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;

class SaveHistoryTask implements  Realm.Transaction{
    final RealmManager manager;
    final HistoryRealm history;

    SaveHistoryTask(RealmManager manager, HistoryRealm history){
        this.manager = manager;
        this.history = history;
    }

    @Override
    public void execute(Realm realm) {
        // An id of 0 means not yet assigned; the cast keeps the low 32 bits of the millisecond
        // clock as the new id.
        if(history.getId() == 0){
            history.setId((int) System.currentTimeMillis());
        }
        realm.copyToRealmOrUpdate(this.history);
    }
}
