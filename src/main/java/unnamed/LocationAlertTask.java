/*
 * Shows the shared swipe hint dialog as an overlay window from the location service. When the
 * service's media player exists and is idle, it also restarts the hint sound and ties stopping it
 * to the dialog's dismissal. SpeedAlertLocationCallback posts it through a Handler after its speed
 * check, and the task reads the service through that callback.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.services.LocationService;

class LocationAlertTask implements Runnable {
    final SpeedAlertLocationCallback callback;

    LocationAlertTask(SpeedAlertLocationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

        // From Android O on, windows drawn over other apps from a non-activity context must use
        // TYPE_APPLICATION_OVERLAY; older versions use the system error type.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SwipeHintDialog.getInstance(callback.service.getApplicationContext()).getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            SwipeHintDialog.getInstance(callback.service.getApplicationContext()).getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        }
        SwipeHintDialog.getInstance(callback.service.getApplicationContext()).getWindow().setFlags(
                -2, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // The window type and flags are set before show, because a window's type cannot change
        // once the window has been added.
        SwipeHintDialog.getInstance(callback.service.getApplicationContext()).show();

        // Sound starts only when a player already exists and is idle. It is released and replaced
        // by a fresh player whose stop is tied to the dialog's dismissal.
        if (LocationService.getMediaPlayer(callback.service) != null && !LocationService.getMediaPlayer(callback.service).isPlaying()) {
            Log.d("tesst", "updateUI: hihi ");
            LocationService.getMediaPlayer(callback.service).release();
            LocationService.setMediaPlayer(callback.service, MediaPlayer.create(callback.service.getApplicationContext(), R.raw.music_hint_swipe));
            LocationService.getMediaPlayer(callback.service).start();
            SwipeHintDialog.getInstance(callback.service.getApplicationContext()).setDismissCallback(new AlertDismissListener(this));
        }
    }
}
