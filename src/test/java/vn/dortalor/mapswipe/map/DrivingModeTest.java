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

import unnamed.SwipeHintDialog;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.services.LocationService;

/** Issue 10: driving mode on a route, and the over-speed alert of the location service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class DrivingModeTest {

    static String text(MapsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The map screen on a route, its location service bound as Android binds it. */
    static MapsActivity driving(ServiceController<LocationService> service) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), LocationService.class), service.get().onBind(null));
        MapsActivity activity = DirectionsTest.routeToCafe();
        // the pick settles 2 s later: the panel collapses to its summary, the driving button stays
        MapScreen.runUntil(() -> activity.findViewById(R.id.detailsLayout).getVisibility() == View.GONE);
        assertEquals(activity.getString(R.string.your_location), text(activity, R.id.original));
        assertTrue(activity.findViewById(R.id.driving_mode_button).isShown());
        activity.findViewById(R.id.driving_mode_button).performClick();
        MapScreen.idle();
        return activity;
    }

    static ServiceController<LocationService> service() throws Exception {
        MapScreen.app();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return Robolectric.buildService(LocationService.class).create();
    }

    @Test
    public void drivingModeShowsTurnsDistanceAndSpeedThenExits() throws Exception {
        MapsActivity activity = driving(service());
        RecyclerView turns = (RecyclerView) activity.findViewById(R.id.routesScrollView);
        assertEquals(2, turns.getAdapter().getItemCount());
        assertTrue(text(activity, R.id.distance).endsWith(" m"));
        assertEquals("0", text(activity, R.id.speed));
        assertTrue(text(activity, R.id.titleText).contains(text(activity, R.id.durationText)));
        assertFalse(activity.findViewById(R.id.expandToggle).isShown());
        ((View) turns.getParent().getParent()).performClick();
        assertTrue(turns.isShown());
        assertFalse(activity.findViewById(R.id.information).isShown());

        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG, 10); // 36 km/h
        assertEquals("36", text(activity, R.id.speed));
        activity.findViewById(R.id.exit_button).performClick();
        assertNull(activity.findViewById(R.id.routesScrollView));
        assertTrue(activity.findViewById(R.id.expandToggle).isShown());
        assertFalse(MapsActivity.isLocationServiceBound);
    }

    @Test
    public void speedOverTheLimitShowsTheAlertWithItsSound() throws Exception {
        ServiceController<LocationService> service = service();
        MapsActivity activity = driving(service);
        assertSame(service.get(), activity.locationService);

        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG, 20); // 72 km/h
        MapScreen.after(3500);
        assertFalse(SwipeHintDialog.getInstance(activity).isShowing());

        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG, 30); // 108 km/h
        MapScreen.after(3500);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert instanceof SwipeHintDialog && alert.isShowing());
        assertTrue(LocationService.getMediaPlayer(service.get()).isPlaying());

        alert.findViewById(R.id.buttonClose).performClick();
        assertFalse(alert.isShowing());
        assertFalse(LocationService.getMediaPlayer(service.get()).isPlaying());
    }
}
