/*
 * Starts ServiceSCL later from the menu's context and tells it which entry the start is for,
 * putting the entry's package name and receiver path under the start keys.
 */
package unnamed;

import android.content.Intent;

import com.swipe.swipeconflict.service.ServiceSCL;
import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class StartServiceRunnable implements Runnable {
    final FloatingActionsMenu menu;
    final AppEntry entry;

    public StartServiceRunnable(FloatingActionsMenu menu, AppEntry entry){
        this.menu = menu;
        this.entry = entry;
    }
    @Override
    public void run() {
        Intent serviceIntent = new Intent(menu.getContext(), ServiceSCL.class);
        // The from-address extra is set to the other-activity key, which marks the sender as an
        // activity.
        serviceIntent.putExtra(IntentExtras.fromAddressKey, IntentExtras.fromOtherActivityKey);
        serviceIntent.putExtra(IntentExtras.startPackageName, entry.getPackageName());
        serviceIntent.putExtra(IntentExtras.startReceiverPath, entry.getPathReceiver());
        menu.getContext().startService(serviceIntent);
    }
}
