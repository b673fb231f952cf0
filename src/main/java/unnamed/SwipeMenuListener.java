package unnamed;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

import java.util.ArrayList;

import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

/**
 * Tapping "show all" or an app in the menu closes the cached angle layout. Expanding and
 * collapsing the menu are ignored.
 */
public class SwipeMenuListener implements FloatingActionsMenu.MenuListener {
    final SwipeLayout layout;

    public SwipeMenuListener(SwipeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onShowAll(ArrayList<AppEntry> arr) {
        SwipeLayout.getCachedAngleLayout().close();
    }

    @Override
    public void onItemClick(AppEntry e) {
        SwipeLayout.getCachedAngleLayout().close();
    }

    @Override
    public void onExpanded() {

    }

    @Override
    public void onCollapsed() {

    }
}
