/*
 * When run, reports the angle view's index to its item listener. The index is read at run time,
 * and nothing happens without a listener.
 */
package unnamed;

import vn.dortalor.mapswipe.swipe.view.AngleView;

public class IndexSelectRunnable implements Runnable {
    final AngleView angleView;

    public IndexSelectRunnable(AngleView angleView) {
        this.angleView = angleView;
    }

    @Override
    public void run() {
        if (angleView.itemListener != null) {
            angleView.itemListener.onIndexSelected(angleView.index);
        }
    }
}
