/*
 * Retry action for RouteLoadTask when no place is selected: it dismisses the snackbar and re-shows
 * the search bar that the task hid, without sending a request.
 */
package unnamed;

import android.view.View;

class RouteRetryListener implements View.OnClickListener {
    final RouteLoadTask task;

    RouteRetryListener(RouteLoadTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.activity.getSnackbar(task.activity).dismiss();
        task.activity.getSearchBar(task.activity).setVisibility(View.VISIBLE);
    }

}
