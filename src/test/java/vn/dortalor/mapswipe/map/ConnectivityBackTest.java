/*
 * Drives MapsActivity through a loss and return of the network, and through the back button.
 * network sets the active network of the shadowed ConnectivityManager, and a connectivity
 * broadcast lets the activity react to the change. Back first shows a rate dialog: confirming it
 * opens a view intent, stores check as 1 and finishes. Back on a relaunched activity then shows
 * the Exit dialog.
 */
package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.pedant.SweetAlert.SweetAlertDialog;
import unnamed.LocalServer;

/** No network and its return; back shows the rate or exit dialog after the ad. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityBackTest {

    static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // When connected, this sets a connected Wi-Fi network; otherwise it sets null, which is
        // what getActiveNetworkInfo returns when there is no network.
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void noNetworkAlertOpensWirelessSettingsAndGoesWhenTheNetworkIsBack() throws Exception {
        MapScreen.app();
        // The network is removed before launch, so the activity shows its alert while it is
        // created.
        network(false);
        MapsActivity activity = MapScreen.launch();
        AlertDialog alert = activity.alertDialog;
        assertTrue(alert.isShowing());

        network(true);
        // Changing the shadow sends no broadcast by itself, so the action is sent by hand for the
        // activity to see the network return.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MapScreen.idle();
        assertFalse(alert.isShowing());

        // The alert is shown again here just to press its positive button.
        MapsActivity.showNoInternet(activity);
        activity.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MapScreen.idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The test ends only after the recents adapter exists, so the request the launch started
        // has been answered.
        LocalServer.await(() -> MapsActivity.getRecentAdapter(activity) != null);
    }

    @Test
    public void backShowsRateThenExitDialog() throws Exception {
        MapsActivity activity = MapScreen.start();
        LocalServer.await(() -> MapsActivity.getRecentAdapter(activity) != null);
        activity.onBackPressed();
        MapScreen.idle();
        SweetAlertDialog rate = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // After rating, the default prefs hold check as 1. The next launch, with that value
        // stored, shows Exit on back.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("check", 0));
        assertTrue(activity.isFinishing());

        MapsActivity again = MapScreen.launch();
        again.onBackPressed();
        MapScreen.idle();
        SweetAlertDialog exit = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((android.widget.TextView) exit.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        exit.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertTrue(again.isFinishing());
    }
}
