/*
 * Starts or stops SwipeService in answer to two broadcast actions and keeps the saved on/off
 * toggle in step. The stop action clears the toggle and stops the service. The start action sets
 * the toggle and starts the service only when the activity manager does not already list it as
 * running. Any other action is ignored.
 */
package vn.dortalor.mapswipe.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.IntentExtras;
import unnamed.MapSwipePrefs;

import vn.dortalor.mapswipe.swipe.services.SwipeService;

public class ReceverSCL extends BroadcastReceiver {

    private String logTag = "ReceverSCL";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stops the service by two routes: stopService from outside, and stopSelf on the instance
        // that SwipeService.getInstance returns.
        if (IntentExtras.stopServiceAction.equals(intent.getAction())) {
            MapSwipePrefs.setToggle(context, false);
            context.stopService(new Intent(context, SwipeService.class));
            SwipeService.getInstance(context).stopSelf();
        } else if (IntentExtras.startServiceAction.equals(intent.getAction())) {
            // If the service is already listed as running, it is not started again and the toggle
            // is left untouched.
            if (!isServiceRunning(SwipeService.class, context)) {
                MapSwipePrefs.setToggle(context, true);
                Log.d(logTag, "onReceive: SwipeLayoutService NOT run");
                Intent intentSwipe = new Intent(context, SwipeService.class);
                intentSwipe.putExtra("KEY_CONFICT", "KEY_CONFICT");
                context.startService(intentSwipe);
            } else {
                Log.d(logTag, "onReceive: SwipeLayoutService run");
            }
        }
    }

    /**
     * Returns true as soon as a running service's class name equals the fully qualified name of
     * serviceClass. Integer.MAX_VALUE puts no cap on how many entries are checked, and an empty
     * list yields false.
     */
    private boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager
                .getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }

        }
        return false;
    }
}
