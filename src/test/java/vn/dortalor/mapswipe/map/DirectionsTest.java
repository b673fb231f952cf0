package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.LocalServer;
import vn.dortalor.mapswipe.R;

/** Issue 9: directions from my location to a searched place, modes, swap, route steps, errors. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class DirectionsTest {

    static String text(MapsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the routing answer: the route drawn, the loading dialog gone. */
    static void awaitRoute(MapsActivity activity) throws Exception {
        LocalServer.await(() -> !MapsActivity.getPolylines(activity).isEmpty() && !MapsActivity.getRouteDialog(activity).isShowing());
    }

    static MapsActivity routeToCafe() throws Exception {
        MapsActivity activity = MapScreen.start();
        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG);
        MapScreen.pick(activity, "Cafe");
        awaitRoute(activity);
        return activity;
    }

    @Test
    public void routeInEachModeWithMarkersDurationAndDistance() throws Exception {
        MapsActivity activity = routeToCafe();
        assertEquals("driving", MapsActivity.travelMode);
        Polyline route = MapsActivity.getPolylines(activity).get(0);
        assertEquals(MapScreen.OPERA_LAT, route.getPoints().get(0).latitude, 1e-4);
        assertEquals(21.0337, route.getPoints().get(route.getPoints().size() - 1).latitude, 1e-4);
        assertEquals(21.0337, MapsActivity.getEndMarker(activity).getPosition().latitude, 1e-4);
        assertEquals(MapScreen.OPERA_LAT, MapsActivity.getStartMarker(activity).getPosition().latitude, 1e-4);
        String drivingTime = text(activity, R.id.durationText);
        assertFalse(drivingTime.isEmpty());
        assertFalse(text(activity, R.id.distanceText).isEmpty());

        int[] buttons = {R.id.bike_button, R.id.walk_button};
        String[] modes = {"bicycling", "walking"};
        for (int i = 0; i < buttons.length; i++) {
            MapsActivity.getPolylines(activity).clear();
            activity.findViewById(buttons[i]).performClick();
            awaitRoute(activity);
            assertEquals(modes[i], MapsActivity.travelMode);
            assertEquals(1, MapsActivity.getPolylines(activity).size());
            assertFalse(drivingTime.equals(text(activity, R.id.durationText)));
        }
        MapsActivity.getPolylines(activity).clear();
        activity.findViewById(R.id.car_button).performClick();
        awaitRoute(activity);
        assertEquals("driving", MapsActivity.travelMode);
        assertEquals(drivingTime, text(activity, R.id.durationText));
    }

    @Test
    public void swapAsksTheRouteTheOtherWay() throws Exception {
        MapsActivity activity = routeToCafe();
        MapsActivity.getPolylines(activity).clear();
        activity.findViewById(R.id.swap).performClick();
        MapScreen.after(1500);
        awaitRoute(activity);
        Polyline route = MapsActivity.getPolylines(activity).get(0);
        assertEquals(21.0337, route.getPoints().get(0).latitude, 1e-4);
        assertEquals(MapScreen.OPERA_LAT, route.getPoints().get(route.getPoints().size() - 1).latitude, 1e-4);
        assertEquals("Cafe Giang", MapsActivity.getDestinationQuery(activity));
    }

    @Test
    public void tappingTheRouteSelectsItAndListsItsSteps() throws Exception {
        MapsActivity activity = routeToCafe();
        Polyline route = MapsActivity.getPolylines(activity).get(0);
        MapsActivity.getMap(activity).onPolylineClickListener.onPolylineClick(route);
        assertEquals(0, activity.selectedIndex);
        assertEquals(activity.getResources().getColor(R.color.google_blue_q), MapsActivity.getPolylines(activity).get(0).getColor());
        assertEquals(2, MapsActivity.getSelectedStepList(activity).size());

        activity.findViewById(R.id.expandToggle).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.expandableLayout).getVisibility());
        ListView steps = (ListView) activity.findViewById(R.id.directionsList);
        assertEquals(2, steps.getAdapter().getCount());
        assertTrue(steps.getAdapter().getItem(0).toString().contains("Head"));
    }

    @Test
    public void noRouteShowsTheSnackbarWithRetry() throws Exception {
        MapsActivity activity = MapScreen.start();
        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG);
        activity.onModeSelected(3);
        MapScreen.pick(activity, "Cafe");
        Snackbar snackbar = MapsActivity.getSnackbar(activity);
        LocalServer.await(() -> snackbar.isShownOrQueued());
        TextView message = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.err_link_directions), message.getText().toString());
        TextView retry = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_action);
        assertEquals(activity.getString(R.string.btn_retry), retry.getText().toString());
        assertNotNull(retry);
    }

    @Test
    public void mapTapTogglesTheRouteDetails() throws Exception {
        MapsActivity activity = routeToCafe();
        MapsActivity.getMap(activity).onMapClickListener.onMapClick(MapScreen.latLng(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG));
        assertEquals(View.GONE, activity.findViewById(R.id.summary).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detailsLayout).getVisibility());
        MapsActivity.getMap(activity).onMapClickListener.onMapClick(MapScreen.latLng(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.summary).getVisibility());
    }
}
