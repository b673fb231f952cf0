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
        // The angle view is asked to lay out again only when the torch ended up off.
        if (!TorchController.getInstance().isTorchOn()) {
            SwipeService.getInstance(parent.context).getSwipeLayout();
            SwipeLayout.getAngleLayout().getAngleView().requestLayout();
        }
    }
}
