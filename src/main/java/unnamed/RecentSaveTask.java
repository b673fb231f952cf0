/*
 * Realm transaction that inserts each object of a recents list in list order; an empty list
 * inserts nothing.
 */
package unnamed;

import java.util.ArrayList;

class RecentSaveTask implements  Realm.Transaction {

    final RealmManager manager;
    final ArrayList recents;

    RecentSaveTask(RealmManager manager, ArrayList recents){
        this.manager = manager;
        this.recents = recents;
    }

    @Override
    public void execute(Realm realm) {
        for (int i = 0; i < recents.size(); i++) {
            // Each element must be a Realm model object; otherwise the cast throws and the whole
            // transaction is cancelled.
            realm.insert((RealmModel) recents.get(i));
        }
    }
}
