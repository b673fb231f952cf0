package unnamed;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

import java.util.ArrayList;

import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

/**
 * Any change to menu items closes the cached angle layout. Expanding and collapsing the menu are
 * ignored.
 */
public class SwipeMenuListener implements FloatingActionsMenu.MenuUpdateListener {
    final SwipeLayout layout;

    public SwipeMenuListener(SwipeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onItemsChanged(ArrayList<AppEntry> arr) {
        SwipeLayout.getCachedAngleLayout().close();
    }

    @Override
    public void onItemChanged(AppEntry e) {
        SwipeLayout.getCachedAngleLayout().close();
    }

    @Override
    public void onMenuExpanded() {

    }

    @Override
    public void onMenuCollapsed() {

    }
}
