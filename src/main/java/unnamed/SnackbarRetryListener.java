/*
 * Retry action of MapLoadTask's snackbar: it dismisses the snackbar and, after 500 ms, runs a
 * SnackbarRetryDelay built with this listener.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import vn.dortalor.mapswipe.map.MapsActivity;

class SnackbarRetryListener implements View.OnClickListener {
    final MapLoadTask owner;
    SnackbarRetryListener(MapLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MapsActivity.getSnackbar(owner.activity).dismiss();
        new Handler().postDelayed(new SnackbarRetryDelay(this), 500);
    }
}
