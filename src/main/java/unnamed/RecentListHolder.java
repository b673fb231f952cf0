/*
 * Holds the recent entries as swipe items built from the records that RealmManager returns. The
 * lazily created holder loads them once at construction. loadRecents can be called again to
 * rebuild the list, and getRecentItems returns the same list object every time, so callers see
 * later reloads.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeRecents;

public class RecentListHolder {
    private static RecentListHolder instance = null;
    private ArrayList<RecentRealm> recentRealms = new ArrayList<>();
    private ArrayList<ItemSwipeRecents> recentItems = new ArrayList<>();

    public static RecentListHolder getInstance(Context context) {
        if (instance == null) instance = new RecentListHolder(context);
        return instance;
    }

    public RecentListHolder(Context context) {
        loadRecents(context);
    }

    public void loadRecents(Context context) {
        // A null or empty source leaves the current items as they are instead of clearing them, so
        // a list loaded earlier survives. The source list is fetched again for each check and for
        // the loop.
        if (RealmManager.getInstance(context).getRecentList() != null && RealmManager.getInstance(context).getRecentList().size() > 0) {
            recentItems.clear();
            Log.d("AllRecentList", "setDataRecent:1 ");
            for (RecentRealm realm : RealmManager.getInstance(context).getRecentList()) {
                ItemSwipeRecents item = new ItemSwipeRecents();
                item.setName(realm.getName());
                item.setUrlImg(realm.getThumb());
                // The record's name is also stored as the item's type.
                item.setTypes(realm.getName());
                recentItems.add(item);
                Log.d("AllRecentList", "setDataRecent:2 " + item.getName());
            }
            Log.d("AllRecentList", "setDataRecent:3 " + recentItems.size());
        }
    }

    public ArrayList<ItemSwipeRecents> getRecentItems() {
        Log.e("AllRecentList", "getmSwipeDataRecentList: " + recentItems);
        return recentItems;
    }
}
