package unnamed;

import android.view.View;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

/**
 * Click handler for one menu item. It looks the item up by index at click time, so the index must
 * still be in range for the menu's current items.
 */
public class MenuItemClickListener implements View.OnClickListener
{
    final FloatingActionsMenu menu;
    final FloatingActionsMenu.OnItemClickListener listener;
    final int index;
    final long id;

    public MenuItemClickListener(FloatingActionsMenu menu, FloatingActionsMenu.OnItemClickListener listener, int index, long id)
    {
        this.menu = menu;
        this.listener = listener;
        this.index = index;
        this.id = id;
    }

    @Override
    public void onClick(View view)
    {
        // The listener runs before the toggle, so it sees the item's state from before this click.
        listener.onItemClick(FloatingActionsMenu.getItems(menu).get(index));
        if (FloatingActionsMenu.isItemActive(menu, FloatingActionsMenu.getItems(menu).get(index)))
        {
            FloatingActionsMenu.deactivateItem(menu, FloatingActionsMenu.getItems(menu).get(index), id);
        }
        else
        {
            FloatingActionsMenu.activateItem(menu, FloatingActionsMenu.getItems(menu).get(index), id);
        }
    }
}
