/*
 * A lazily created, double-checked singleton whose only job is to hand a recents item's image URL
 * to the swipe view through setItemIconResult.
 */
package unnamed;

import android.content.Context;

import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeRecents;
import vn.dortalor.mapswipe.swipe.view.AngleItemCommon;

public class SwipeRecentsIconUpdater {

    private static volatile SwipeRecentsIconUpdater instance;

    private SwipeRecentsIconUpdater() {

    }

    /**
     * Double-checked locking with the volatile field yields one instance even when the first call
     * comes from several threads.
     */
    public static SwipeRecentsIconUpdater getInstance() {
        if (instance == null) {
            synchronized (SwipeRecentsIconUpdater.class) {
                if (instance == null) {
                    instance = new SwipeRecentsIconUpdater();
                }
            }
        }

        return instance;
    }

    public void updateItemIcon(Context context, AngleItemCommon angleItem, ItemSwipeRecents item) {


        angleItem.setItemIconResult(item.getUrlImg());

    }
}
