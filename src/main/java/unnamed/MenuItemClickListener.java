/*
 * Handles a click on one floating menu item, fixed by the index and id given at construction, by
 * way of the static helpers of FloatingActionsMenu.
 */
package unnamed;

import android.view.View;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class MenuItemClickListener implements View.OnClickListener
{
    final FloatingActionsMenu menu;
    final FloatingActionsMenu.MenuListener listener;
    final int index;
    /**
     * The id is passed unchanged to whichever open method runs.
     */
    final long id;

    public MenuItemClickListener(FloatingActionsMenu menu, FloatingActionsMenu.MenuListener listener, int index, long id)
    {
        this.menu = menu;
        this.listener = listener;
        this.index = index;
        this.id = id;
    }

    @Override
    public void onClick(View view)
    {
        // The listener runs first; then an installed app opens, any other its link.
        listener.onItemClick(FloatingActionsMenu.getEntries(menu).get(index));
        // The entry is fetched again by index on each use. The index must still be within the
        // menu's entries list when the click arrives, or List.get throws.
        if (FloatingActionsMenu.isEntryInstalled(menu, FloatingActionsMenu.getEntries(menu).get(index)))
        {
            FloatingActionsMenu.openInstalledEntry(menu, FloatingActionsMenu.getEntries(menu).get(index), id);
        }
        else
        {
            FloatingActionsMenu.openEntryLink(menu, FloatingActionsMenu.getEntries(menu).get(index), id);
        }
    }
}
