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
        // Attaches and resets the swipe first, then animates the angle layout with a value of 0.
        SwipeService.getSwipeLayout(service).attachAndReset();
        SwipeLayout.getAngleLayout().animateOpen(0.0f);
    }
}
