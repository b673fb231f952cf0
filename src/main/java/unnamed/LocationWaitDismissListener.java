/*
 * Snackbar action for LocationWaitTask that only dismisses the activity's snackbar.
 */
package unnamed;

import android.view.View;

class LocationWaitDismissListener implements  View.OnClickListener{
    final LocationWaitTask task;
    LocationWaitDismissListener(LocationWaitTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.activity.getSnackbar(task.activity).dismiss();
    }

}
