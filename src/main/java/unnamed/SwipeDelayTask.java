package unnamed;

import vn.dortalor.mapswipe.swipe.services.SwipeService;
import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

class SwipeDelayTask implements Runnable {

    final SwipeStartTask parent;

    SwipeDelayTask(SwipeStartTask parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The angle view reloads its items once the torch has switched, so the torch item shows
        // its new state whether it ended up on or off.
        SwipeService.getInstance(parent.context).getSwipeLayout();
        SwipeLayout.getAngleLayout().getAngleView().reloadItems();
    }
}
