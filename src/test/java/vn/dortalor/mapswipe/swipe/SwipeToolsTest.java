/*
 * Tests the tools tab of the swipe fan. It clicks each tool and reads back both the shadowed
 * system setting and the icon or title the item shows. setUp clears static state in the toggle
 * helpers by reflection, then starts SwipeService. tap and icon turn the shown icon into the
 * drawable resource its bitmap was decoded from, so results compare directly with R.drawable ids.
 * The second test follows the tools that open settings screens, and the torch's permission screen,
 * through the activities they start.
 */
package vn.dortalor.mapswipe.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import unnamed.BluetoothToggle;
import unnamed.RingerModeToggle;
import unnamed.TorchController;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.CheckPermisstionActivity;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeTools;
import vn.dortalor.mapswipe.swipe.services.SwipeService;
import vn.dortalor.mapswipe.swipe.view.AngleView;
import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

@RunWith(RobolectricTestRunner.class)
public class SwipeToolsTest {

    Application app;
    SwipeService service;

    /**
     * Sets a static field, since the receiver passed to set is null. An instance field would make
     * Field.set throw. For a primitive field, the boxed value is unwrapped.
     */
    static void reset(Class<?> type, String field, Object value) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        // the toggles keep the system services of the first context they saw
        reset(RingerModeToggle.class, "instance", null);
        reset(BluetoothToggle.class, "instance", null);
        // The torch's camera handle and on/off flag are static too, so every test starts with the
        // torch off.
        reset(TorchController.class, "camera", null);
        reset(TorchController.class, "torchOn", false);
        // Started only after the resets, so the service meets fresh helpers.
        service = Robolectric.buildService(SwipeService.class).create().startCommand(0, 1).get();
        idle(1100);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Searches the fan's children for an ItemSwipeTools tag whose mAction equals the label behind
     * the resource id. It throws AssertionError with the label if no item matches.
     */
    View tool(int action) {
        AngleView fan = SwipeLayout.getAngleLayout().getAngleView();
        String name = app.getString(action);
        for (int i = 0; i < fan.getChildCount(); i++) {
            View item = fan.getChildAt(i);
            if (item.getTag() instanceof ItemSwipeTools && ((ItemSwipeTools) item.getTag()).mAction.equals(name)) return item;
        }
        throw new AssertionError(name);
    }

    /** Taps the tool as the fan hands it to the service, and returns its icon's drawable id. */
    int tap(int action) {
        // The 200 ms idle lets the click's posted work update the setting and the item's icon
        // before the icon is read.
        tool(action).performClick();
        idle(200);
        return icon(action);
    }

    int icon(int action) {
        ImageView icon = tool(action).findViewById(R.id.iv_h_icon);
        // Assumes the icon is a BitmapDrawable, so any other drawable type fails here with
        // ClassCastException. Robolectric's shadow bitmap records the resource id the bitmap was
        // decoded from.
        return shadowOf(((BitmapDrawable) icon.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    String title(int action) {
        return ((TextView) tool(action).findViewById(R.id.tv_h_tile)).getText().toString();
    }

    @Test
    public void eachToolChangesItsSettingAndShowsIt() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // With Wi-Fi on, a tap switches it off and shows the disabled icon. A second tap shows the
        // connected icon.
        assertEquals(R.drawable.ic_wifi_disabled, tap(R.string.action_wifi));
        assertFalse(wifi.isWifiEnabled());
        assertEquals(R.drawable.ic_wifi_connected, tap(R.string.action_wifi));

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_OFF);
        // With Bluetooth off, a tap turns the adapter on.
        assertEquals(R.drawable.ic_bluetooth_on, tap(R.string.action_bluetooth));
        assertEquals(BluetoothAdapter.STATE_ON, BluetoothAdapter.getDefaultAdapter().getState());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        // Normal goes to vibrate, and the title changes to the vibration string. A tap from
        // vibrate shows the notification icon.
        assertEquals(R.drawable.ic_volume_vibrate, tap(R.string.action_ringer_mode));
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        assertEquals(app.getString(R.string.Tools_string_vibration), title(R.string.action_ringer_mode));
        assertEquals(R.drawable.ic_volume_notification, tap(R.string.action_ringer_mode));
        // silent set elsewhere is left for normal
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        tap(R.string.action_ringer_mode);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        // 15000 ms goes to 30000 ms on a tap.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15000);
        assertEquals(R.drawable.ic_30_second, tap(R.string.action_screen_timeout));
        assertEquals(30000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));

        // Allows the write-settings app op for this app's uid and package before the auto-rotate
        // tap is checked.
        shadowOf((android.app.AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(android.app.AppOpsManager.OPSTR_WRITE_SETTINGS, android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        // Rotation setting 0 goes to 1, and the tool shows the auto-rotate icon and title.
        assertEquals(R.drawable.ic_screen_rotation, tap(R.string.action_auto_rotate));
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0));
        assertEquals(app.getString(R.string.Tools_string_auto_rotate), title(R.string.action_auto_rotate));

        // The torch is checked with the camera permission granted and the flash feature present.
        // TorchController's singleton state must follow each tap.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        assertEquals(R.drawable.ic_flashlight_on, tap(R.string.action_torch));
        assertTrue(TorchController.getInstance().isTorchOn());
        assertEquals(R.drawable.ic_flashlight, tap(R.string.action_torch));
        assertFalse(TorchController.getInstance().isTorchOn());
    }

    @Test
    public void settingsScreensAndTheCameraPermissionOpenFromTheirTools() {
        tap(R.string.action_mobile_data);
        // Mobile data opens an explicit settings component. Location and airplane mode open by
        // their Settings actions.
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        tap(R.string.action_location);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        tap(R.string.action_airplane_mode);
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // the torch without the camera permission asks for it on a screen that then closes
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        tap(R.string.action_torch);
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(CheckPermisstionActivity.class.getName(), ask.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so its permission request
        // has been made.
        CheckPermisstionActivity activity = Robolectric.buildActivity(CheckPermisstionActivity.class, ask).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Answers with request code 113, granted. After 150 ms the screen must be finishing, and
        // the torch is still off.
        activity.onRequestPermissionsResult(113, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(150);
        assertTrue(activity.isFinishing());
        assertFalse(TorchController.getInstance().isTorchOn());
    }
}
