/*
 * Snackbar action for RoutePolylineCallback that only dismisses the activity's snackbar.
 */
package unnamed;

import android.view.View;

class RoutePolylineDismissListener implements View.OnClickListener {
    final RoutePolylineCallback task;

    RoutePolylineDismissListener(RoutePolylineCallback task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.activity.getSnackbar(task.activity).dismiss();
    }

}
