/*
 * Snackbar action for RouteLoadTask that only dismisses the activity's snackbar.
 */
package unnamed;

import android.view.View;

class RouteDismissListener implements View.OnClickListener {
    final RouteLoadTask task;

    RouteDismissListener(RouteLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.activity.getSnackbar(task.activity).dismiss();
    }

}
