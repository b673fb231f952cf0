/*
 * Reads the stored recent entries, turns each one into a swipe item with its name, thumbnail and
 * type, then hands the whole list to the angle view and refreshes it.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;

import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeRecents;
import vn.dortalor.mapswipe.swipe.services.SwipeService;

public class LoadRecentsTask implements Runnable {
    final  SwipeService service;

    public LoadRecentsTask(SwipeService service) {
        this.service=service;
    }

    @Override
    public void run() {
        ArrayList<ItemSwipeRecents> swipeRecents = new ArrayList<>();

        // The type is filled from the entry's name as well, so name and type hold the same text.
        for (RecentRealm recentRealm : RealmManager.getInstance(service).getRecentList()) {
            ItemSwipeRecents item = new ItemSwipeRecents();
            item.setName(recentRealm.getName());
            item.setUrlImg(recentRealm.getThumb());
            item.setTypes(recentRealm.getName());
            swipeRecents.add(item);
            Log.d("SwipeService", "setDataRecent:2 " + item.getName());
        }

        // The list is set before refresh so the redraw shows the new items; an empty store still
        // sets an empty list and refreshes.
        SwipeService.getSwipeLayout(service).getAngleView().setRecentsData(swipeRecents);
        SwipeService.getSwipeLayout(service).getAngleView().refresh();    }
}
