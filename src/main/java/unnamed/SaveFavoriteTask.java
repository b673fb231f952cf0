/*
 * Realm transaction that saves one favourite with copyToRealmOrUpdate, replacing a stored row that
 * has the same primary key or adding a new one.
 */
package unnamed;

import vn.dortalor.mapswipe.model.SearchTab.FavoriteRealm;

class SaveFavoriteTask implements  Realm.Transaction{
    final RealmManager manager;
    final FavoriteRealm favorite;

    SaveFavoriteTask(RealmManager manager, FavoriteRealm favorite){
        this.manager = manager;
        this.favorite = favorite;
    }

    @Override
    public void execute(Realm realm) {
        // An id of 0 means not yet assigned; the cast keeps the low 32 bits of the millisecond
        // clock as the new id.
        if(this.favorite.getId() == 0){
            this.favorite.setId((int) System.currentTimeMillis());
        }

        realm.copyToRealmOrUpdate(this.favorite);
    }
}
