/*
 * A Realm transaction that deletes every stored private row; RealmManager.clearTable runs it
 * through executeTransaction, so all rows go in one commit.
 */
package unnamed;

import vn.dortalor.mapswipe.model.SearchTab.PrivateRealm;

class ClearPrivateTask implements  Realm.Transaction {

    final RealmManager manager;
    ClearPrivateTask(RealmManager manager){
        this.manager = manager;
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<PrivateRealm> results = realm.where(PrivateRealm.class).findAll();
        if (results != null) {
            results.deleteAllFromRealm();
        }
    }
}
