package unnamed;

import vn.dortalor.mapswipe.swipe.services.SwipeService;
import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

public class ResetAngleTask implements Runnable {
    final SwipeService service;
    public ResetAngleTask(SwipeService service) {
        this.service=service;
    }

    @Override
    public void run() {
        // Closes the menu first, then animates the angle layout with a value of 0.
        SwipeService.getSwipeLayout(service).closeMenu();
        SwipeLayout.getAngleLayout().animateOpen(0.0f);
    }
}
