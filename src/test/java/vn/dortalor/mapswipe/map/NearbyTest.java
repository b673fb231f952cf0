/*
 * Tests nearby search from the map's category grid, with the replacement server and the geocoder
 * shadowed. cafesAroundTheOpera() launches the map, fixes it at the opera, waits for the grid,
 * taps the cafe category and waits for markers. The tests then check the result list and markers,
 * route to a place from a row or a marker, switch category and check row recycling, and start a
 * nearby search from an intent extra.
 */
package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.LocalServer;
import unnamed.RealmManager;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;
import vn.dortalor.mapswipe.webservices.google.pojos.Result;

/** Nearby places of a type from the category grid, listed and on the map; directions to one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class NearbyTest {

    static MapsActivity cafesAroundTheOpera() throws Exception {
        MapsActivity activity = MapScreen.start();
        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG);
        // The grid is filled from the recent list once its adapter exists; tapping earlier would
        // hit an empty grid.
        LocalServer.await(() -> MapsActivity.getRecentAdapter(activity) != null);
        tapCategory(activity, "cafe");
        LocalServer.await(() -> !MapsActivity.getNearbyMarkers(activity).isEmpty());
        return activity;
    }

    static void tapCategory(MapsActivity activity, String type) {
        // The grid position is the category's index in the realm's recent list, counted until the
        // name matches; a name missing from the list gives the list size.
        int position = 0;
        for (RecentRealm recent : RealmManager.getInstance(activity).getRecentList()) {
            if (recent.getName().equals(type)) break;
            position++;
        }
        // The click carries no view and id 0, so only the position matters.
        MapsActivity.getGridView(activity).performItemClick(null, position, 0);
    }

    @Test
    public void categoryListsThePlacesAndMarksThemThenRoutesToARow() throws Exception {
        MapsActivity activity = cafesAroundTheOpera();
        ListView results = (ListView) activity.findViewById(R.id.nearby_list);
        assertEquals(1, results.getAdapter().getCount());
        TextView title = (TextView) results.getAdapter().getView(0, null, results).findViewById(R.id.txtResultTitle);
        assertEquals("Cafe Giang", title.getText().toString());
        Marker marker = MapsActivity.getNearbyMarkers(activity).get(0);
        assertEquals(1, MapsActivity.getNearbyMarkers(activity).size());
        assertEquals("Cafe Giang", marker.getTitle());
        // The marker carries the place's title and position from the server's answer.
        assertEquals(21.0337, marker.getPosition().latitude, 1e-6);

        // Tapping the row routes to the place; its end marker sits within 1e-4 degrees of it.
        results.performItemClick(null, 0, 0);
        DirectionsTest.awaitRoute(activity);
        assertEquals(21.0337, MapsActivity.getEndMarker(activity).getPosition().latitude, 1e-4);
        // After a route starts from the list, the panel title switches to the nearby_on_map
        // string.
        assertEquals(activity.getString(R.string.nearby_on_map), ((TextView) activity.findViewById(R.id.nearby_title)).getText().toString());

        // the button under the places takes the panel back to the grid, for another category
        activity.findViewById(R.id.route_button).performClick();
        assertTrue(MapsActivity.getGridView(activity).isShown());
        assertFalse(results.isShown());
        MapScreen.runFor(2100);
        tapCategory(activity, "atm");
        // Waits until the list shows exactly the ATM result, so stale cafe rows are not the ones
        // checked.
        LocalServer.await(() -> results.isShown() && results.getAdapter().getCount() == 1
                && ((Result) results.getAdapter().getItem(0)).getName().equals("Vietcombank ATM"));

        // a place with no photo, bound to the ATM's row as a scroll recycles it, shows the logo
        View row = results.getChildAt(0);
        // Waits until the ATM row's image loading has finished before the row is rebound below.
        LocalServer.await(() -> row.findViewById(R.id.progress_result).getVisibility() == View.GONE);
        // The new result has no photos field; Gson accepts the unquoted keys and single quotes
        // because fromJson reads leniently.
        activity.nearbyResults.set(0, new Gson().fromJson("{name: 'Pho Thin', vicinity: '13 Lo Duc',"
                + " geometry: {location: {lat: 21.016, lng: 105.859}}}", Result.class));
        // Passing the shown row as convertView rebinds it the way a recycling scroll would.
        results.getAdapter().getView(0, row, results);
        // With no photo, the row's image is set from the logo resource.
        assertEquals(R.drawable.logo, shadowOf(((ImageView) row.findViewById(R.id.imgResult)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingANearbyMarkerRoutesToIt() throws Exception {
        MapsActivity activity = cafesAroundTheOpera();
        Marker marker = MapsActivity.getNearbyMarkers(activity).get(0);
        // The listener returns false, leaving the default marker behaviour in place while it
        // starts routing.
        assertTrue(MapsActivity.getMap(activity).onMarkerClickListener.onMarkerClick(marker) == false);
        DirectionsTest.awaitRoute(activity);
        // Marker taps route in driving mode.
        assertEquals("driving", MapsActivity.travelMode);
        assertEquals(21.0337, MapsActivity.getEndMarker(activity).getPosition().latitude, 1e-4);
    }

    @Test
    public void nearbyTypeFromTheSwipeLauncherIsSearchedAtMyLocation() throws Exception {
        MapsActivity first = MapScreen.start();
        // The first screen's grid must be filled before the second screen is built.
        LocalServer.await(() -> MapsActivity.getRecentAdapter(first) != null);
        // The extra names the place type to search for.
        android.content.Intent intent = new android.content.Intent(first, MapsActivity.class).putExtra("KEY_START_NEARBY_FROM_SWIPE", "cafe");
        MapsActivity activity = org.robolectric.Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        // fix, not moveTo, so the fix arrives right after setup without the 11 s advance.
        MapScreen.fix(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG, 0);
        LocalServer.await(() -> !MapsActivity.getNearbyMarkers(activity).isEmpty());
        assertEquals("Cafe Giang", MapsActivity.getNearbyMarkers(activity).get(0).getTitle());
        // The panel title shows the type itself.
        assertEquals("cafe", ((TextView) activity.findViewById(R.id.nearby_title)).getText().toString());
    }
}
