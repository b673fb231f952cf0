/*
 * When run, reports the angle view's angle to its item listener. The angle is read at run time,
 * and nothing happens without a listener.
 */
package unnamed;

import vn.dortalor.mapswipe.swipe.view.AngleView;

public class ItemSelectRunnable implements Runnable {
    final AngleView angleView;

    public ItemSelectRunnable(AngleView angleView) {
        this.angleView = angleView;
    }

    @Override
    public void run() {
        if (angleView.itemListener != null) {
            angleView.itemListener.onAngleSelected(angleView.angle);
        }
    }
}
