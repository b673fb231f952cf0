/*
 * A Realm transaction that deletes stored history rows whose id equals itemId;
 * RealmManager.deleteItem runs it for the history key.
 */
package unnamed;

import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;

class DeleteHistoryTask implements  Realm.Transaction {

    final int itemId;
    final RealmManager manager;

    DeleteHistoryTask(RealmManager manager, int itemId){
        this.manager = manager;
        this.itemId = itemId;
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<HistoryRealm> results = realm.where(HistoryRealm.class).findAll();
        // Every row is compared, so any history entry with this id is removed, and an id with no
        // match deletes nothing.
        for (int i = 0; i < results.size(); i++) {
            if( this.itemId == results.get(i).getId() ){
                results.get(i).deleteFromRealm();
            }
        }
    }
}
