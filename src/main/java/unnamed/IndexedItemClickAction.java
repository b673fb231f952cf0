/*
 * Click handler for the menu button at a fixed index. It reports the entry at that index to the
 * menu's listener, then opens the app if it is installed or its link if not. Both paths use the
 * menu's action delay.
 */
package unnamed;

import android.view.View;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class IndexedItemClickAction implements View.OnClickListener {
    final FloatingActionsMenu menu;
    final int index;
    public IndexedItemClickAction(FloatingActionsMenu menu,int index){
        this.menu = menu;
        this.index = index;
    }
    @Override
    public void onClick(View v) {
        // The entry is looked up at click time, so it follows the menu's current list, and an
        // index past its end throws. The menu listener must be set, because it is called without a
        // check.
        FloatingActionsMenu.getMenuListener(menu).onItemClick(FloatingActionsMenu.getEntries(menu).get(index));

        if (FloatingActionsMenu.isEntryInstalled(menu,FloatingActionsMenu.getEntries(menu).get(index)))
            FloatingActionsMenu.openInstalledEntry(menu,FloatingActionsMenu.getEntries(menu).get(index),FloatingActionsMenu.getActionDelay(menu));
        else
            FloatingActionsMenu.openEntryLink(menu,FloatingActionsMenu.getEntries(menu).get(index),FloatingActionsMenu.getActionDelay(menu));
    }
}
