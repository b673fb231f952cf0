/*
 * Builds the search-maps swipe items once, at construction, by pairing two string-array resources
 * index by index: each title goes with the action at the same position.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeSearchMaps;

public class SearchMapsData {
    public ArrayList<ItemSwipeSearchMaps> searchItems = new ArrayList<>();
    public String[] titles;
    public String[] actions;

    public SearchMapsData(Context context) {
        this.actions = context.getResources().getStringArray(R.array.data_action_search);
        this.titles = context.getResources().getStringArray(R.array.data_title_search);
        // The loop runs over the actions array, so the titles array needs at least as many entries
        // or indexing it throws; any extra titles are ignored.
        for (int i = 0; i < actions.length; i++) {
            ItemSwipeSearchMaps item = new ItemSwipeSearchMaps();
            item.mTitle = titles[i];
            item.mAction = actions[i];
            this.searchItems.add(item);
        }
    }

    public ArrayList<ItemSwipeSearchMaps> getSearchItems() {
        return searchItems;
    }
}
