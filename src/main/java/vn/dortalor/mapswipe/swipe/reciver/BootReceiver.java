/*
 * Starts SwipeService when boot completes, but only while MapSwipePrefs.isToggleOn is true. If the
 * feature was turned off, it stays off after a reboot.
 */
package vn.dortalor.mapswipe.swipe.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MapSwipePrefs;
import vn.dortalor.mapswipe.swipe.services.SwipeService;

/**
 * Starts the swipe service after boot when the swipe toggle is on. Other actions are ignored.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // equals is called on the constant, so a null action simply yields false.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && MapSwipePrefs.isToggleOn(context)) {
            context.startService(new Intent(context, SwipeService.class));
        }
    }
}
