/*
 * Drives the map's search panel from start to finish. The search bar's click attaches the panel, a
 * typed query fills its prediction adapter, and the clear button is checked. The query is typed
 * again, and the first prediction is picked through the input's item-click listener. After the
 * main looper idles, the test checks the stored history, the destination and origin, the
 * destination text, and that the panel has detached before a route is awaited. The Config
 * annotation installs the PlaceGeocoder shadow for every test in the class.
 */
package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.LocalServer;
import unnamed.RealmManager;
import vn.dortalor.mapswipe.R;

/** Search a place by text, pick a suggestion, see it in the panel and in history. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class SearchPlaceTest {

    @Test
    public void suggestionPickedIsShownAndSavedInHistory() throws Exception {
        MapsActivity activity = MapScreen.start();
        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG);

        activity.findViewById(R.id.search_bar).performClick();
        CustomViewGroup panel = MapsActivity.getTopView(activity);
        // A non-null parent shows that the search bar's click attached the panel to the screen.
        // The end of the test waits for the reverse.
        assertNotNull(panel.getParent());
        AutoCompleteTextView input = (AutoCompleteTextView) panel.findViewById(R.id.searchEdittext);
        input.setText("Cafe");
        // Predictions arrive asynchronously, so the adapter is polled until it holds at least one
        // entry before position 0 is read.
        LocalServer.await(() -> CustomViewGroup.getPlaceAdapter(panel).getCount() > 0);
        assertEquals("Cafe Giang", CustomViewGroup.getPlaceAdapter(panel).getPrediction(0).description.toString());
        View clear = panel.findViewById(R.id.clearButton);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        // The clear button is visible only while the input holds text, and clicking it hides the
        // button.
        assertEquals(View.GONE, clear.getVisibility());
        // Clearing emptied the input, so the query is typed again to fill the adapter before a
        // pick.
        input.setText("Cafe");
        LocalServer.await(() -> CustomViewGroup.getPlaceAdapter(panel).getCount() > 0);

        // The listener is called directly with a null parent and a null view, so the pick may rely
        // only on position 0.
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        MapScreen.idle();

        assertNotNull(RealmManager.getInstance(activity).getHistoryByName("Cafe Giang"));
        // Exactly one history entry after two typed queries shows that only the pick stored
        // anything.
        assertEquals(1, RealmManager.getInstance(activity).getHistoryList().size());
        assertEquals(21.0337, activity.destinationLatLng.latitude, 1e-6);
        assertEquals("Hanoi Opera House", MapsActivity.getOriginName(activity));
        TextView destination = (TextView) activity.findViewById(R.id.destination);
        assertEquals("Cafe Giang", destination.getText().toString());

        MapScreen.runUntil(() -> panel.getParent() == null);
        assertNull(panel.getParent());
        DirectionsTest.awaitRoute(activity);
    }
}
