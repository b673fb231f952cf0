/*
 * Tests the settings screen against MapSwipePrefs. Each test stores starting values, opens a new
 * activity, changes a control and reads the stored value back. setUp grants the overlay permission
 * and registers SwipeService's own binder for binding, so the swipe switch can start, bind, stop
 * and unbind the service. A helper turns a spinner item index into a drop-down position. The rate
 * and exit tests check the dialogs, the store intent and whether the screen finishes.
 */
package vn.dortalor.mapswipe.screens.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Switch;

import com.jaredrummler.materialspinner.MaterialSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.MapSwipePrefs;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.swipe.services.SwipeService;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        // binding hands the screen the service's own binder
        SwipeService service = Robolectric.buildService(SwipeService.class).create().get();
        // Without this mapping, bindService would have no binder to hand the activity for
        // SwipeService. onBind is called directly to get that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SwipeService.class), service.onBind(null));
    }

    SettingActivity open() {
        // Every call builds a new activity that reads the currently stored preferences.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    static void idle() {
        // Runs every task queued on the main looper, so work posted by a click finishes before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of a material spinner from its drop-down list, which leaves out the selected item. */
    static void pick(MaterialSpinner spinner, int index) {
        spinner.expand();
        ListView list = spinner.getListView();
        // The list leaves out the selected item, so items after it sit one position earlier. With
        // index 4 selected, picking 0 uses position 0; with 0 then selected, picking 2 uses
        // position 1. The index must differ from the selected index.
        int position = index < spinner.getSelectedIndex() ? index : index - 1;
        // The row view comes from the adapter because performItemClick needs a view, and the
        // position also serves as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    @Test
    public void swipeSwitchStartsAndBindsTheServiceAndStopDialogAnswers() {
        // The toggle is stored as off so that the screen opens with the switch unchecked.
        MapSwipePrefs.setToggle(app, false);
        SettingActivity activity = open();
        Switch swipe = activity.findViewById(R.id.switch_swipe);
        assertFalse(swipe.isChecked());

        swipe.setChecked(true);
        assertTrue(MapSwipePrefs.isToggleOn(app));
        assertEquals(SwipeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Turning the switch on both starts the service and binds one connection to it.
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        // Earlier starts are cleared so that later checks see only starts caused by the switch
        // changes that follow.
        shadowOf(app).clearStartedServices();

        // off: stopped, unbound, and the stop dialog asks; yes keeps it stopped
        swipe.setChecked(false);
        assertFalse(MapSwipePrefs.isToggleOn(app));
        // Turning the switch off stops and unbinds the service before the dialog is answered.
        assertEquals(SwipeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(MapSwipePrefs.isToggleOn(app));
        assertFalse(swipe.isChecked());
        // Confirming the dialog must not start the service again.
        assertNull(shadowOf(app).getNextStartedService());

        // off again, and no turns it back on
        swipe.setChecked(true);
        // The start caused by switching back on is cleared, so the last assertion sees only the
        // start made by the dialog's cancel.
        shadowOf(app).clearStartedServices();
        swipe.setChecked(false);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        // Cancel restores the switch and the stored toggle and starts the service again.
        assertTrue(swipe.isChecked());
        assertTrue(MapSwipePrefs.isToggleOn(app));
        assertEquals(SwipeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void soundAndWeatherSwitchesStoreTheirSettings() {
        MapSwipePrefs.setDrivingMode(app, false);
        MapSwipePrefs.setWeatherMode(app, true);
        SettingActivity activity = open();
        Switch sound = activity.findViewById(R.id.switch_sound);
        Switch weather = activity.findViewById(R.id.switch_weather);
        assertFalse(sound.isChecked());
        assertTrue(weather.isChecked());
        // A click toggles the switch, and the new state is stored at once.
        sound.performClick();
        assertTrue(MapSwipePrefs.isDrivingMode(app));
        weather.performClick();
        assertFalse(MapSwipePrefs.isWeatherMode(app));
        // a new screen shows what was stored
        activity = open();
        assertTrue(((Switch) activity.findViewById(R.id.switch_sound)).isChecked());
        assertFalse(((Switch) activity.findViewById(R.id.switch_weather)).isChecked());
    }

    @Test
    public void speedAndRadiusSpinnersStoreTheChosenValues() {
        MapSwipePrefs.setSpeed(app, 80);
        MapSwipePrefs.setRadius(app, "3000");
        SettingActivity activity = open();
        MaterialSpinner speed = activity.findViewById(R.id.spinner_speed);
        MaterialSpinner radius = activity.findViewById(R.id.spinner_radius);
        // A stored speed of 80 and a stored radius of "3000" both select index 4. Speed is stored
        // as a number and radius as a string.
        assertEquals(4, speed.getSelectedIndex());
        assertEquals(4, radius.getSelectedIndex());
        pick(speed, 0);
        // Speed index 0 stores 40, and index 2 below stores 60.
        assertEquals(40, MapSwipePrefs.getSpeed(app));
        pick(speed, 2);
        assertEquals(60, MapSwipePrefs.getSpeed(app));
        pick(radius, 0);
        // Radius index 0 stores "100", and index 5 stores "5000". Reopening the screen must derive
        // index 5 from that stored string.
        assertEquals("100", MapSwipePrefs.getRadius(app));
        pick(radius, 5);
        assertEquals("5000", MapSwipePrefs.getRadius(app));
        assertEquals(5, open().<MaterialSpinner>findViewById(R.id.spinner_radius).getSelectedIndex());
    }

    @Test
    public void rateAsksAndYesOpensTheStorePage() {
        SettingActivity activity = open();
        activity.findViewById(R.id.layout_rate).performClick();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog without starting an activity or finishing the screen.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.layout_rate).performClick();
        dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store page is addressed with the app's own package name, and the screen finishes
        // after starting it.
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitClosesTheScreen() {
        SettingActivity activity = open();
        // The exit card finishes the screen directly, with no confirming dialog.
        activity.findViewById(R.id.card_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
