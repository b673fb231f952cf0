/*
 * A Realm transaction that deletes every stored history row; RealmManager.clearTable runs it
 * through executeTransaction, so all rows go in one commit.
 */
package unnamed;

import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;

class ClearHistoryTask implements Realm.Transaction {

    final RealmManager manager;
    ClearHistoryTask(RealmManager manager){
        this.manager = manager;
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<HistoryRealm> results = realm.where(HistoryRealm.class).findAll();
        if (results != null) {
            results.deleteAllFromRealm();
        }
    }
}
