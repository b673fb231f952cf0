/*
 * Second step of the torch toggle, posted by TorchToggleTask on the same looper. It reaches the
 * swipe layout's angle view through static accessors.
 */
package unnamed;

import vn.dortalor.mapswipe.swipe.services.SwipeService;
import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

class TorchReloadTask implements Runnable {

    /**
     * Supplies the context that SwipeService.getInstance needs.
     */
    final TorchToggleTask parent;

    TorchReloadTask(TorchToggleTask parent) {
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
