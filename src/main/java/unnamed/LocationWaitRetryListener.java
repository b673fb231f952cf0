/*
 * Retry action for LocationWaitTask when no place is selected. A click dismisses the snackbar and
 * shows the search bar again, which the task had hidden; it sends no request.
 */
package unnamed;

import android.view.View;

class LocationWaitRetryListener implements  View.OnClickListener{
    final LocationWaitTask task;
    LocationWaitRetryListener(LocationWaitTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.activity.getSnackbar(task.activity).dismiss();
        task.activity.getSearchBar(task.activity).setVisibility(View.VISIBLE);
    }

}
