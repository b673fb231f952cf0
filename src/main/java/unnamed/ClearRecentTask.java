/*
 * A Realm transaction that deletes every stored recent row, run through clearTable for the recent
 * key, so all rows go in one commit.
 */
package unnamed;

import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;

class ClearRecentTask implements  Realm.Transaction {

    final RealmManager manager;
    ClearRecentTask(RealmManager manager){
        this.manager = manager;
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<RecentRealm> results = realm.where(RecentRealm.class).findAll();
        if (results != null) {
            results.deleteAllFromRealm();
        }
    }
}
