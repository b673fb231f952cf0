/*
 * Builds the tool swipe items once, at construction, by pairing the tools action and title string
 * arrays by index; getToolItems returns the same list object each time.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeTools;

public class ToolsData {
    public ArrayList<ItemSwipeTools> toolItems = new ArrayList<>();
    public String[] actions;
    public String[] titles;
    public ToolsData(Context context) {
        this.actions = context.getResources().getStringArray(R.array.data_action_tools);
        this.titles = context.getResources().getStringArray(R.array.data_title_tools);
        // The count comes from actions, so titles needs at least that many entries.
        for (int i = 0; i < actions.length; i++) {
            ItemSwipeTools item = new ItemSwipeTools();
            item.mTitle = titles[i];
            item.mAction = actions[i];
            this.toolItems.add(item);
        }
    }

    public ArrayList<ItemSwipeTools> getToolItems() {
        return toolItems;
    }
}
