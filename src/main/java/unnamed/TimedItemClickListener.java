/*
 * Click handler for the menu entry at a given position, with its own listener. It reports the
 * entry to that listener, then opens it if installed or follows its link if not, passing id where
 * the other click handlers pass the menu's action delay.
 */
package unnamed;

import android.view.View;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class TimedItemClickListener implements View.OnClickListener {
    final FloatingActionsMenu menu;
    final FloatingActionsMenu.MenuListener listener;
    final int position;
    final long id;

    public TimedItemClickListener(FloatingActionsMenu menu,FloatingActionsMenu.MenuListener listener,int position,long id){
        this.menu = menu;
        this.listener = listener;
        this.position = position;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // The entry is looked up at click time, so a position outside the current list throws.
        // This uses the listener given to the constructor, not the menu's own.
        listener.onItemClick(FloatingActionsMenu.getEntries(menu).get(position));

        if (FloatingActionsMenu.isEntryInstalled(menu,FloatingActionsMenu.getEntries(menu).get(position)))
            FloatingActionsMenu.openInstalledEntry(menu,FloatingActionsMenu.getEntries(menu).get(position),id);
        else
            FloatingActionsMenu.openEntryLink(menu,FloatingActionsMenu.getEntries(menu).get(position),id);
    }
}
