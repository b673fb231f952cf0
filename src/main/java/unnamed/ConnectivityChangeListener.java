/*
 * Turns network state changes into map activity actions: a restored connection calls
 * onNetworkRestored on the activity, while a lost one only shows a short "disconnected" toast.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;

public class ConnectivityChangeListener implements NetworkCheckReceiver.NetworkListener {
    final MapsActivity activity;

    public ConnectivityChangeListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(boolean status) {
        if (status) {
            activity.onNetworkRestored();
        } else {
            ToastHelper.showToast(activity, "disconnected");
        }

    }

}
