/*
 * Tests driving mode on a routed map and the location service's over-speed alert. service() must
 * be called first: it builds a LocationService and registers its binder, so the map's bindService
 * connects to that very instance. driving() then routes to the cafe, waits for the panel to settle
 * and switches driving mode on. Speeds are fed as GPS fixes in m/s and expected on screen as km/h,
 * so 10 m/s shows as 36. The alert is one SwipeHintDialog reused across shows, so one reference
 * can be checked after several speed changes.
 */
package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import unnamed.MapSwipePrefs;
import unnamed.SwipeHintDialog;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.services.LocationService;

/** Driving mode on a route, and the over-speed alert of the location service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class DrivingModeTest {

    /**
     * Reads a TextView's current text as a String; an id that is not a TextView fails the cast.
     */
    static String text(MapsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The map screen on a route, in driving mode: it binds the location service made before. */
    static MapsActivity driving() throws Exception {
        // the alert is one dialog a process; each test's application gets its own
        ReflectionHelpers.setStaticField(SwipeHintDialog.class, "swipeHintDialog", null);
        MapsActivity activity = DirectionsTest.routeToCafe();
        // the pick settles 2 s later: the panel collapses to its summary, the driving button stays
        MapScreen.runUntil(() -> activity.findViewById(R.id.detailsLayout).getVisibility() == View.GONE);
        // Routing from the current fix names the origin with the your_location string, not an
        // address.
        assertEquals(activity.getString(R.string.your_location), text(activity, R.id.original));
        assertTrue(activity.findViewById(R.id.driving_mode_button).isShown());
        // Driving mode is entered only after the panel has collapsed and the button is shown; idle
        // then runs the binding and layout work the click posts.
        activity.findViewById(R.id.driving_mode_button).performClick();
        MapScreen.idle();
        return activity;
    }

    /** The location service with the Sound setting given, bound when the map binds it. */
    static ServiceController<LocationService> service(boolean sound) throws Exception {
        MapSwipePrefs.setDrivingMode(MapScreen.app(), sound);
        // Every media source reports a 1000 ms duration and no preparation delay, so the service's
        // alert sound can be prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Only create runs; the service is never started, only bound.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create();
        // Any later bindService for LocationService in this application receives this binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LocationService.class), service.get().onBind(null));
        return service;
    }

    @Test
    public void drivingModeShowsTurnsDistanceAndSpeedThenExits() throws Exception {
        // Sound is off; the controller itself is not needed here, only its registered binder.
        service(false);
        MapsActivity activity = driving();
        RecyclerView turns = (RecyclerView) activity.findViewById(R.id.routesScrollView);
        // The cafe route has two steps in the turn list.
        assertEquals(2, turns.getAdapter().getItemCount());
        assertTrue(text(activity, R.id.distance).endsWith(" m"));
        // Every fix so far carried speed 0.
        assertEquals("0", text(activity, R.id.speed));
        assertTrue(text(activity, R.id.titleText).contains(text(activity, R.id.durationText)));
        assertFalse(activity.findViewById(R.id.expandToggle).isShown());
        ((View) turns.getParent().getParent()).performClick();
        // The click on the list's grandparent just above expands the turn list and hides the route
        // information.
        assertTrue(turns.isShown());
        assertFalse(activity.findViewById(R.id.information).isShown());

        // speed is in m/s: 10 × 3.6 gives 36 km/h.
        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG, 10); // 36 km/h
        assertEquals("36", text(activity, R.id.speed));
        // Leaving driving mode removes the turn list from the view tree, brings back the expand
        // toggle and unbinds the service, clearing the static bound flag.
        activity.findViewById(R.id.exit_button).performClick();
        assertNull(activity.findViewById(R.id.routesScrollView));
        assertTrue(activity.findViewById(R.id.expandToggle).isShown());
        assertFalse(MapsActivity.isLocationServiceBound);
    }

    @Test
    public void speedOverTheLimitShowsTheAlertWithItsSoundWhileSoundIsOn() throws Exception {
        ServiceController<LocationService> quiet = service(false);
        MapsActivity activity = driving();
        // The map holds the instance built here, so the registered binder was the one used.
        assertSame(quiet.get(), activity.locationService);

        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG, 20); // 72 km/h
        // after sleeps and advances the looper by 3.5 s, so the service's delayed speed check
        // runs; at 20 m/s (72 km/h) no alert is expected.
        MapScreen.after(3500);
        assertFalse(SwipeHintDialog.getInstance(activity).isShowing());

        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG, 30); // 108 km/h
        // At 30 m/s (108 km/h) the alert is expected, so the limit applied lies above 72 and at
        // most 108 km/h.
        MapScreen.after(3500);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof SwipeHintDialog && alert.isShowing());
        // With sound off the service never creates its media player.
        assertNull(LocationService.getMediaPlayer(quiet.get()));
        alert.findViewById(R.id.buttonClose).performClick();
        activity.findViewById(R.id.exit_button).performClick();
        // The quiet service is destroyed before the loud one is registered, so the next binding
        // goes to the new instance.
        quiet.destroy();

        ServiceController<LocationService> loud = service(true);
        // Entering driving mode again binds anew and receives the loud service.
        activity.findViewById(R.id.driving_mode_button).performClick();
        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG, 30);
        MapScreen.after(3500);
        // This is the same dialog object as before, since driving() is not called again to clear
        // the static one.
        assertTrue(alert.isShowing());
        assertTrue(LocationService.getMediaPlayer(loud.get()).isPlaying());

        alert.findViewById(R.id.buttonClose).performClick();
        assertFalse(alert.isShowing());
        // Closing the alert also stops the sound.
        assertFalse(LocationService.getMediaPlayer(loud.get()).isPlaying());
    }
}
