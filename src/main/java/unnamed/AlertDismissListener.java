/*
 * Stops the location service's media player when the swipe hint dialog is dismissed, reaching the
 * service through the alert task's callback.
 */
package unnamed;

import vn.dortalor.mapswipe.services.LocationService;

class AlertDismissListener implements SwipeHintDialog.DismissListener {
    final LocationAlertTask dialogRunnable;

    AlertDismissListener(LocationAlertTask dialogRunnable) {
        this.dialogRunnable = dialogRunnable;
    }

    @Override
    public void onDismiss() {
        LocationService.getMediaPlayer(dialogRunnable.callback.service).stop();
    }
}
