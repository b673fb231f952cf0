/*
 * Tests routing in MapsActivity from a position set near the opera to a searched place, with
 * PlaceGeocoder standing in for the geocoder. The helpers start the screen, pick the place and
 * wait until a route is drawn and the loading dialog is gone. The tests then cover the mode
 * buttons, swapping the ends, selecting the alternative by tapping it, the step lists, a snackbar
 * for a place that cannot be routed, map taps that toggle the details, and a geocoder that answers
 * null.
 */
package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

import unnamed.LocalServer;
import unnamed.RealmManager;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;

/** Directions from my location to a searched place, modes, swap, route steps, errors. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class DirectionsTest {

    /**
     * Reads the text of the TextView with the given id.
     */
    static String text(MapsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the routing answer: the route drawn, the loading dialog gone. */
    static void awaitRoute(MapsActivity activity) throws Exception {
        // Both conditions must hold. Tests clear the polyline list before each new request, so a
        // route left over from before cannot end the wait early.
        LocalServer.await(() -> !MapsActivity.getPolylines(activity).isEmpty() && !MapsActivity.getRouteDialog(activity).isShowing());
    }

    static MapsActivity routeToCafe() throws Exception {
        MapsActivity activity = MapScreen.start();
        // The position is set before the pick, so the route starts from that point.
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
        // The route must start at the set position and end at the same latitude as the end marker,
        // both checked within 1e-4.
        assertEquals(21.0337, route.getPoints().get(route.getPoints().size() - 1).latitude, 1e-4);
        assertEquals(21.0337, MapsActivity.getEndMarker(activity).getPosition().latitude, 1e-4);
        assertEquals(MapScreen.OPERA_LAT, MapsActivity.getStartMarker(activity).getPosition().latitude, 1e-4);
        String drivingTime = text(activity, R.id.durationText);
        assertFalse(drivingTime.isEmpty());
        assertFalse(text(activity, R.id.distanceText).isEmpty());

        // These are parallel arrays: clicking buttons[i] must switch travelMode to modes[i].
        int[] buttons = {R.id.bike_button, R.id.walk_button, R.id.bus_button};
        String[] modes = {"bicycling", "walking", "transit"};
        for (int i = 0; i < buttons.length; i++) {
            // The old polylines are cleared so that awaitRoute waits for the new mode's route.
            MapsActivity.getPolylines(activity).clear();
            activity.findViewById(buttons[i]).performClick();
            awaitRoute(activity);
            assertEquals(modes[i], MapsActivity.travelMode);
            // Each mode draws two polylines, a route and its alternative.
            assertEquals(2, MapsActivity.getPolylines(activity).size());
            // Each mode's duration must differ from the driving one, which shows the text was
            // redrawn.
            assertFalse(drivingTime.equals(text(activity, R.id.durationText)));
        }
        // transit steps: the line taken, its length and its icon
        ListView busSteps = (ListView) activity.findViewById(R.id.stepBusList);
        assertEquals(2, busSteps.getAdapter().getCount());
        View row = busSteps.getAdapter().getView(0, null, busSteps);
        assertEquals("Bus towards the north", ((TextView) row.findViewById(R.id.nearby_places_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.nearby_places_dis)).getText().toString().endsWith(" m"));
        // The icon is checked by the resource it was created from.
        assertEquals(R.mipmap.ic_car, shadowOf(((ImageView) row.findViewById(R.id.iconproduct2)).getDrawable()).getCreatedFromResId());
        MapsActivity.getPolylines(activity).clear();
        activity.findViewById(R.id.car_button).performClick();
        awaitRoute(activity);
        assertEquals("driving", MapsActivity.travelMode);
        // Returning to car must give back the first driving duration.
        assertEquals(drivingTime, text(activity, R.id.durationText));
    }

    /** A geocoder that, like one with no backend, answers null for a position. */
    @Implements(Geocoder.class)
    public static class NoAddressGeocoder extends PlaceGeocoder {
        @Implementation
        @Override
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // This returns null rather than an empty list, so the app's null path is what gets
            // tested.
            return null;
        }
    }

    @Test
    @Config(shadows = NoAddressGeocoder.class)
    public void pickWithNoAddressForMyLocation() throws Exception {
        MapsActivity activity = MapScreen.start();
        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG);
        MapScreen.pick(activity, "Cafe");
        assertEquals("Cafe Giang", text(activity, R.id.destination));
        // With no address for the origin, the destination is still shown and the origin name is an
        // empty string.
        assertEquals("", MapsActivity.getOriginName(activity));
    }

    @Test
    public void swapAsksTheRouteTheOtherWay() throws Exception {
        MapsActivity activity = routeToCafe();
        MapsActivity.getPolylines(activity).clear();
        activity.findViewById(R.id.swap).performClick();
        MapScreen.after(1500);
        // The wait follows MapScreen.after(1500); the swapped route must then start where the
        // first one ended and end at the set position.
        awaitRoute(activity);
        Polyline route = MapsActivity.getPolylines(activity).get(0);
        assertEquals(21.0337, route.getPoints().get(0).latitude, 1e-4);
        assertEquals(MapScreen.OPERA_LAT, route.getPoints().get(route.getPoints().size() - 1).latitude, 1e-4);
        // After the swap, the cafe has become the origin.
        assertEquals("Cafe Giang", MapsActivity.getOriginName(activity));
    }

    @Test
    public void tappingTheRouteSelectsItAndListsItsSteps() throws Exception {
        MapsActivity activity = routeToCafe();
        // the alternative (by the other corner) is drawn first in grey, the first route on top in blue
        int grey = activity.getResources().getColor(R.color.QT), blue = activity.getResources().getColor(R.color.google_blue_q);
        Polyline alternative = MapsActivity.getPolylines(activity).get(0);
        assertEquals(grey, alternative.getColor());
        assertEquals(blue, MapsActivity.getPolylines(activity).get(1).getColor());
        // Calling the map's listener directly stands in for a tap on the grey polyline.
        MapsActivity.getMap(activity).onPolylineClickListener.onPolylineClick(alternative);
        assertEquals(0, activity.selectedIndex);
        // the tapped route is redrawn last, in blue; the other one turns grey
        assertEquals(grey, MapsActivity.getPolylines(activity).get(0).getColor());
        assertEquals(blue, MapsActivity.getPolylines(activity).get(1).getColor());
        assertEquals(alternative.getPoints(), MapsActivity.getPolylines(activity).get(1).getPoints());
        // The selected route has two steps, and the first one mentions west.
        assertEquals(2, MapsActivity.getSelectedStepList(activity).size());
        assertTrue(MapsActivity.getSelectedStepList(activity).get(0).contains("west"));

        // The toggle expands the layout whose list shows the same two steps.
        activity.findViewById(R.id.expandToggle).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.expandableLayout).getVisibility());
        ListView steps = (ListView) activity.findViewById(R.id.directionsList);
        assertEquals(2, steps.getAdapter().getCount());
        assertTrue(steps.getAdapter().getItem(0).toString().contains("Head"));
    }

    @Test
    public void unknownPlaceShowsTheSnackbar() throws Exception {
        // A history entry is saved before launch, so it is listed under search; the stub has no
        // route for it, so the request fails.
        RealmManager.getInstance(MapScreen.app()).saveHistory(new HistoryRealm("Nowhere Lane"));
        MapsActivity activity = MapScreen.launch();
        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG);
        activity.findViewById(R.id.search_bar).performClick();
        ((ListView) MapsActivity.getTopView(activity).findViewById(R.id.history_list_view)).performItemClick(null, 0, 0);
        Snackbar snackbar = MapsActivity.getSnackbar(activity);
        // The wait holds the snackbar found before the request answered, so it accepts the
        // snackbar once it is shown or queued.
        LocalServer.await(() -> snackbar.isShownOrQueued());
        TextView message = (TextView) snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.get_direction_error), message.getText().toString());
        // A failed request draws no polyline.
        assertTrue(MapsActivity.getPolylines(activity).isEmpty());
    }

    @Test
    public void mapTapTogglesTheRouteDetails() throws Exception {
        MapsActivity activity = routeToCafe();
        // The first tap hides the summary and shows the details; a second tap at the same point
        // brings the summary back.
        MapsActivity.getMap(activity).onMapClickListener.onMapClick(MapScreen.latLng(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG));
        assertEquals(View.GONE, activity.findViewById(R.id.summary).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detailsLayout).getVisibility());
        MapsActivity.getMap(activity).onMapClickListener.onMapClick(MapScreen.latLng(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.summary).getVisibility());
    }
}
