/*
 * A Realm transaction that deletes stored private rows whose id equals itemId;
 * RealmManager.deleteItem runs it for the private key.
 */
package unnamed;

import vn.dortalor.mapswipe.model.SearchTab.PrivateRealm;

class DeletePrivateTask implements  Realm.Transaction{

    final RealmManager manager;
    final int itemId;

    DeletePrivateTask(RealmManager manager, int itemId){
        this.manager = manager;
        this.itemId = itemId;
    }

    @Override
    public void execute(Realm realm) {
        RealmResults<PrivateRealm> results = realm.where(PrivateRealm.class).findAll();
        // Every row is compared, so any private item with this id is removed, and an id with no
        // match deletes nothing.
        for (int i = 0; i < results.size(); i++) {
            if( this.itemId == results.get(i).getId() ){
                results.get(i).deleteFromRealm();
            }
        }
    }
}
