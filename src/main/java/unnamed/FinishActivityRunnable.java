/*
 * Wraps the activity's finish call in a Runnable, so it can be posted or run later; the activity
 * is fixed at construction.
 */
package unnamed;

import vn.dortalor.mapswipe.map.CheckPermisstionActivity;

public class FinishActivityRunnable
implements Runnable {
    final CheckPermisstionActivity activity;

    public FinishActivityRunnable(CheckPermisstionActivity checkPermisstionActivity) {
        this.activity = checkPermisstionActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
