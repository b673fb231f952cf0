/*
 * A Realm transaction that deletes every stored favourite row; RealmManager.clearTable runs it
 * through executeTransaction, so all rows go in one commit.
 */
package unnamed;

import vn.dortalor.mapswipe.model.SearchTab.FavoriteRealm;

class ClearFavoriteTask implements  Realm.Transaction  {

    final RealmManager manager;
    ClearFavoriteTask(RealmManager manager){
        this.manager = manager;
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<FavoriteRealm> results = realm.where(FavoriteRealm.class).findAll();
        if (results != null) {
            results.deleteAllFromRealm();
        }
    }
}
