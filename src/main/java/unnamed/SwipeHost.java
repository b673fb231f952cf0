/*
 * A singleton that runs the quick-settings items of the swipe menu by matching each item's mAction
 * against string resources. handleAction toggles the setting or opens its settings screen for
 * wifi, mobile data, location, Bluetooth, torch, auto-rotate, screen timeout, ringer mode and
 * airplane mode. For most of these it then refreshes the item's icon or title from the matching
 * toggle helper. scheduleUpdate hands icon refreshes to SwipeSettingsUpdateTask through a Handler.
 * Actions that need a system screen close the swipe layout and start an activity with NEW_TASK.
 */
package unnamed;

import vn.dortalor.mapswipe.R;
import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import vn.dortalor.mapswipe.map.CheckPermisstionActivity;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeTools;
import vn.dortalor.mapswipe.swipe.view.AngleItemCommon;
import vn.dortalor.mapswipe.swipe.view.AngleItemStartUp;
import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

public class SwipeHost {
    private static volatile SwipeHost instance;

    private boolean enabled = true;

    private OnSettingChangeListener listener = null;

    private SwipeHost() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static SwipeHost getInstance() {
        if (instance == null) {
            if (instance == null) {
                instance = new SwipeHost();
            }
        }

        return instance;
    }

    public void scheduleUpdate(Context context, AngleItemCommon angleItem, ItemSwipeTools item) {
        // The 1 ms delay moves the refresh to a later pass of the calling thread's looper, after
        // the current work finishes; new Handler() needs that thread to have a Looper.
        new Handler().postDelayed(new SwipeSettingsUpdateTask(this, item, context, angleItem), 1);
    }

    public void onStart(Context context){};

    public void onUpdate(Context context, int mode, float level){}

    public void handleAction(Context context, AngleItemStartUp angleItem, ItemSwipeTools itemSwipeTools, SwipeLayout swipeLayout) {
        if (itemSwipeTools.mAction.equals(context.getString(R.string.action_wifi))) {
            // Wifi is set to the opposite of its current state, then the icon is read again; for
            // example, on becomes off.
            NetworkToggle.setWifiEnabled(context, !NetworkToggle.isWifiEnabled(context));
            angleItem.setItemIcon(NetworkToggle.getInstance().getWifiIcon(context));
        } else if (itemSwipeTools.mAction.equals(context.getString(R.string.action_mobile_data))) {
            // From Lollipop on, the data usage settings screen is opened instead of changing the
            // state; on older versions the state is flipped in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                swipeLayout.getAngleLayout().close();
              openDataUsageSettings(context);
            } else {
                NetworkToggle.setMobileDataEnabled(context, !NetworkToggle.isMobileDataEnabled(context));
            }
            // In the Lollipop branch the icon is read right after the settings screen starts,
            // before the user acts there.
            angleItem.setItemIcon(NetworkToggle.getMobileDataIcon(context));
        } else if (itemSwipeTools.mAction.equals(context.getString(R.string.action_location))) {
            swipeLayout.getAngleLayout().close();
            angleItem.setItemIcon(GpsToggle.getInstance().getIcon(context));
            Intent gps = new Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            gps.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(gps);
        } else if (itemSwipeTools.mAction.equals(context.getString(R.string.action_bluetooth))) {
            BluetoothToggle.getInstance().toggleBluetooth();
            angleItem.setItemIcon(BluetoothToggle.getInstance().getIcon(context));
        } else if (itemSwipeTools.mAction.equals(context.getString(R.string.action_torch))) {
            // Without CAMERA permission, the permission activity is started with the extra
            // "camera" and the torch is not touched.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                swipeLayout.getAngleLayout().close();
                Intent intent = new Intent(context, CheckPermisstionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("permisstion", "camera");
                context.startActivity(intent);
            } else {
                // With permission granted, TorchToggleTask runs 150 ms later.
                new Handler().postDelayed(new TorchToggleTask(this, context), 150);
            }
        } else if (itemSwipeTools.mAction.equals(context.getString(R.string.action_auto_rotate))) {

            // From Marshmallow on, writing system settings needs the user's grant; without it the
            // grant screen for this package opens and nothing is toggled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(context.getApplicationContext())) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    swipeLayout.getAngleLayout().close();
                } else if (AutoRotateToggle.getAutoRotation(context) == 1){
                    AutoRotateToggle.setAutoRotation(context.getContentResolver(), 0);
                } else {
                    AutoRotateToggle.setAutoRotation(context.getContentResolver(), 1);
                }
            } else {
                if (AutoRotateToggle.getAutoRotation(context) == 1){
                    AutoRotateToggle.setAutoRotation(context.getContentResolver(), 0);
                } else {
                    AutoRotateToggle.setAutoRotation(context.getContentResolver(), 1);
                }
            }

            // Title and icon are refreshed after every path, including the one that only opened
            // the grant screen.
            angleItem.setTitle(AutoRotateToggle.getInstance().getTitle(context));
            angleItem.setItemIcon(AutoRotateToggle.getInstance().getIcon(context));
        } else if (itemSwipeTools.mAction.equals(context.getString(R.string.action_screen_timeout))) {
            ScreenTimeoutToggle.getInstance().cycleTimeout(context);
            angleItem.setItemIcon(ScreenTimeoutToggle.getInstance().getIcon(context));
        } else if (itemSwipeTools.mAction.equals(context.getString(R.string.action_ringer_mode))) {
            RingerModeToggle.getInstance(context).toggleRingerMode();
            angleItem.setTitle(RingerModeToggle.getInstance(context).getTitle(context));
            angleItem.setItemIcon(RingerModeToggle.getInstance(context).getIcon(context));
        } else if (itemSwipeTools.mAction.equals(context.getString(R.string.action_airplane_mode))) {
            // Airplane mode is only opened in settings, not toggled, and the item's icon is left
            // unchanged.
            swipeLayout.getAngleLayout().close();
            Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }
    /**
     * Opens the data usage screen of the system settings app by its explicit component. If that
     * component is missing or the start fails, the exception is caught and its stack trace
     * printed.
     */
    private void openDataUsageSettings(Context context) {
        try {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));

            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnSettingChangeListener listener) {this.listener = listener;}

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;}

    public interface OnSettingChangeListener{}
}
