/*
 * A deferred refresh for one quick-settings item of the swipe menu, posted by
 * SwipeHost.scheduleUpdate. When it runs, it matches the item's mAction against string resources,
 * sends the analytics event for that action and sets the item's icon from the matching toggle
 * helper. For ringer mode, airplane mode and torch it also sets the title. An action that matches
 * no branch leaves the item unchanged and sends no event.
 */
package unnamed;

import vn.dortalor.mapswipe.R;
import android.content.Context;

import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeTools;
import vn.dortalor.mapswipe.swipe.view.AngleItemCommon;

class SwipeSettingsUpdateTask implements Runnable {
    final SwipeHost owner;
    final ItemSwipeTools tools;
    /**
     * Used both to resolve the action strings and to read toggle state, and held until the task
     * runs.
     */
    final Context context;
    final AngleItemCommon common;

    SwipeSettingsUpdateTask(SwipeHost owner, ItemSwipeTools tools, Context context, AngleItemCommon common) {
        this.owner = owner;
        this.tools = tools;
        this.context = context;
        this.common = common;
    }

    @Override
    public void run() {
        // Every branch only reads the current state and never toggles anything, so running the
        // task again only repeats the event and the refresh.
        if (tools.mAction.equals(context.getString(R.string.action_wifi))) {
                    GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Swipe Screen", "Setting Swipe Screen" ,"Click Wifi");
            common.setItemIcon(NetworkToggle.getInstance().getWifiIcon(context));

        } else if (tools.mAction.equals(context.getString(R.string.action_mobile_data))) {
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Swipe Screen", "Setting Swipe Screen" ,"Click Data Mobile");
            common.setItemIcon(NetworkToggle.getMobileDataIcon(context));
        } else if (tools.mAction.equals(context.getString(R.string.action_location))) {
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Swipe Screen", "Setting Swipe Screen" ,"Click Location");
            common.setItemIcon(GpsToggle.getInstance().getIcon(context));
        } else if (tools.mAction.equals(context.getString(R.string.action_bluetooth))) {
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Swipe Screen", "Setting Swipe Screen" ,"Click Bluetooth Swipe");
            common.setItemIcon(BluetoothToggle.getInstance().getIcon(context));
        } else if (tools.mAction.equals(context.getString(R.string.action_ringer_mode))) {
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Swipe Screen", "Setting Swipe Screen" ,"Click Sound Swipe");
            common.setItemIcon(RingerModeToggle.getInstance(context).getIcon(context));
            common.setTitle(RingerModeToggle.getInstance(context).getTitle(context));
        } else if (tools.mAction.equals(context.getString(R.string.action_airplane_mode))) {
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Swipe Screen", "Setting Swipe Screen" ,"Click Flight Swipe");
            common.setItemIcon(AirplaneModeToggle.getInstance().getIcon(context));
            common.setTitle(AirplaneModeToggle.getInstance().getTitle(context));
        } else if (tools.mAction.equals(context.getString(R.string.action_torch))) {
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Swipe Screen", "Setting Swipe Screen" ,"Click Flash Swipe");
            common.setItemIcon(TorchController.getInstance().getIcon(context));
            common.setTitle(TorchController.getInstance().getTitle(context));
        } else if (tools.mAction.equals(context.getString(R.string.action_auto_rotate))) {
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Swipe Screen", "Setting Swipe Screen" ,"Click Rotato Swipe");
            common.setItemIcon(AutoRotateToggle.getInstance().getIcon(context));
        } else if (tools.mAction.equals(context.getString(R.string.action_screen_timeout))) {
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Swipe Screen", "Setting Swipe Screen" ,"Click Time Screen Swipe");
            common.setItemIcon(ScreenTimeoutToggle.getInstance().getIcon(context));
        }
    }
}
