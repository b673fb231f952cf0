/*
 * Receives the binding to SwipeService for the settings screen and stores the bound service on the
 * activity once the connection is made.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import vn.dortalor.mapswipe.screens.activities.SettingActivity;
import vn.dortalor.mapswipe.swipe.services.SwipeService;

public class SettingServiceConnection implements ServiceConnection {

    final SettingActivity activity;

    public SettingServiceConnection(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Hand the bound SwipeService to the activity
        SwipeService.LocalBinder binder = (SwipeService.LocalBinder) service;

        // The cast only works for a binder from a service in the same process that returns
        // LocalBinder.
        SettingActivity.setSwipeService(activity, binder.getService());

    }

    /**
     * Nothing is cleared on disconnect, so the activity keeps its last service reference.
     */
    @Override
    public void onServiceDisconnected(ComponentName className) {
    }
}
