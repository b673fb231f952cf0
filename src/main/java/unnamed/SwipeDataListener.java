package unnamed;

import java.util.ArrayList;

import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeRecents;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeSearchMaps;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeTools;

/**
 * Receives data for the swipe panel's three sections (tools, map searches and recents) plus a
 * refresh signal.
 */
public interface SwipeDataListener {
    void refresh();

    void setToolsData(ArrayList<ItemSwipeTools> data);

    void setSearchMapsData(ArrayList<ItemSwipeSearchMaps> data);

    void setRecentsData(ArrayList<ItemSwipeRecents> data);
}
