/*
 * Tests the intro slider that the launcher intent opens. One helper launches it on its last page,
 * and another answers the runtime permission request with every permission granted. setUp
 * withholds the overlay permission by default. The tests cover the full first run, from the
 * permission dialog through the overlay settings to the map. They also cover the direct jump to
 * the map on a later run when nothing is missing, the dialog reappearing when a grant is
 * withdrawn, an interrupted request, and the overlay icon.
 */
package vn.dortalor.mapswipe.screens.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import unnamed.FirstTimeLaunchPrefs;
import unnamed.LocalServer;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;

@RunWith(RobolectricTestRunner.class)
public class IntroSliderActivityTest {
    /**
     * These are the five runtime permissions the permission page requests. The first-run test
     * checks that the request holds exactly this many.
     */
    static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA};

    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the map screen asks the web services for its recents as it opens
        LocalServer.use(app);
        // Each test starts without the overlay permission, and the tests that need it turn it on
        // themselves.
        ShadowSettings.setCanDrawOverlays(false);
    }

    /** Launches the app as the launcher does and returns the intro on its permission page. */
    IntroSliderActivity launchOnPermissionPage() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the launcher intent resolves to the intro, then builds the activity from
        // that same intent.
        assertEquals(IntroSliderActivity.class.getName(), launch.getComponent().getClassName());
        IntroSliderActivity activity = Robolectric.buildActivity(IntroSliderActivity.class, launch).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager_slider);
        // Index 2 is the last of the three pages asserted below. Idling the main looper lets the
        // page change finish before the helper returns.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    void grantAll(IntroSliderActivity activity) {
        shadowOf(app).grantPermissions(PERMISSIONS);
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // permission is reported granted. The shadow grant above makes later permission checks
        // agree with this callback.
        int[] granted = new int[PERMISSIONS.length];
        activity.onRequestPermissionsResult(1, PERMISSIONS, granted);
    }

    @Test
    public void firstRunAsksForPermissionsAndOverlayThenContinueOpensTheMap() {
        IntroSliderActivity activity = launchOnPermissionPage();
        ViewPager pager = activity.findViewById(R.id.pager_slider);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.layoutDots)).getChildCount());
        // Continue stays disabled until both the runtime permissions and the overlay permission
        // are held.
        assertFalse(activity.btnContinue.isEnabled());

        activity.imgPermissionDenied.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.okButton).performClick();
        assertFalse(dialog.isShowing());
        // Confirming the dialog leads to a single runtime request that asks for all five
        // permissions.
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);

        grantAll(activity);
        // After the runtime grants, the overlay settings screen is started for a result. Continue
        // stays disabled while the overlay permission is still missing.
        Intent overlay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertFalse(activity.btnContinue.isEnabled());

        ShadowSettings.setCanDrawOverlays(true);
        // The overlay permission is granted before the result is delivered, because the activity
        // only re-checks it when the settings result returns. Result code 0 and null data still
        // enable Continue.
        shadowOf(activity).receiveResult(overlay, 0, null);
        assertTrue(activity.btnContinue.isEnabled());

        activity.btnContinue.performClick();
        assertEquals(MapsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Continuing clears the first-launch flag, and a later run depends on that flag to skip
        // the slider.
        assertFalse(new FirstTimeLaunchPrefs(app).isFirstTimeLaunch());
    }

    @Test
    public void laterRunWithPermissionsHeldGoesStraightToTheMap() {
        new FirstTimeLaunchPrefs(app).setFirstTimeLaunch(false);
        shadowOf(app).grantPermissions(PERMISSIONS);
        ShadowSettings.setCanDrawOverlays(true);
        // This build has no launcher intent. With the flag cleared and every permission held, the
        // slider forwards to the map and finishes at once.
        IntroSliderActivity activity = Robolectric.buildActivity(IntroSliderActivity.class).setup().get();
        assertEquals(MapsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // the map screen itself opens
        assertTrue(Robolectric.buildActivity(MapsActivity.class).setup().get().getWindow().getDecorView().isShown());
    }

    @Test
    public void continueWithAPermissionMissingShowsTheDialogAgain() {
        ShadowSettings.setCanDrawOverlays(true);
        IntroSliderActivity activity = launchOnPermissionPage();
        grantAll(activity);
        assertTrue(activity.btnContinue.isEnabled());
        // a grant taken back while the slider is open
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        activity.btnContinue.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(new FirstTimeLaunchPrefs(app).isFirstTimeLaunch());
    }

    @Test
    public void interruptedRequestIsNotCountedAsGranted() {
        IntroSliderActivity activity = launchOnPermissionPage();
        // Android reports an interrupted permission request with empty arrays. The denied icon
        // must stay visible, and nothing may be started.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(android.view.View.VISIBLE, activity.imgPermissionDenied.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void overlayIconOpensTheOverlaySettings() {
        IntroSliderActivity activity = launchOnPermissionPage();
        activity.imgOverlayDenied.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
