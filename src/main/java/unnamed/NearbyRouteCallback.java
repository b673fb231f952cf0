/*
 * Completes a nearby search started by NearbyGridClickListener: on success it shows the result
 * view, closes the loading dialog, renders the returned message for the recent item and enables
 * the route button; on failure it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import java.io.IOException;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;

class NearbyRouteCallback implements NearByRepository.NearByCallback {

    final NearbyGridClickListener owner;
    final AlertDialog dialog;
    final RecentRealm recent;

    NearbyRouteCallback(NearbyGridClickListener owner, AlertDialog dialog, RecentRealm recent) {
        this.owner = owner;
        this.dialog = dialog;
        this.recent = recent;
    }
    @Override
    public void onSuccess(String msg) {
        // showNearby may throw IOException; the dialog is dismissed before that call, so a failure
        // there leaves the dialog closed but skips enabling the route button.
        try {
            MapsActivity.getResultView(owner.activity).setVisibility(View.VISIBLE);
            dialog.dismiss();
            MapsActivity.getProgressView(owner.activity).setVisibility(View.GONE);
            owner.activity.showNearby(msg, recent);
            MapsActivity.getRouteButton(owner.activity).setVisibility(View.VISIBLE);
            MapsActivity.getRouteButton(owner.activity).setEnabled(true);
            MapsActivity.getRouteButton(owner.activity).setClickable(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        dialog.dismiss();
    }
}
