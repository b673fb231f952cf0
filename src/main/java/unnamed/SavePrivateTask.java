/*
 * Realm transaction that saves one private item with copyToRealmOrUpdate, replacing a stored row
 * that has the same primary key or adding a new one.
 */
package unnamed;

import vn.dortalor.mapswipe.model.SearchTab.PrivateRealm;

class SavePrivateTask implements  Realm.Transaction{
    final RealmManager manager;
    final PrivateRealm privateItem;

    SavePrivateTask(RealmManager manager, PrivateRealm privateItem){
        this.manager = manager;
        this.privateItem = privateItem;
    }

    @Override
    public void execute(Realm realm) {
        // An id of 0 means not yet assigned; the cast keeps the low 32 bits of the millisecond
        // clock as the new id.
        if(this.privateItem.getId() == 0){
            this.privateItem.setId((int) System.currentTimeMillis());
        }

        realm.copyToRealmOrUpdate(this.privateItem);
    }
}
