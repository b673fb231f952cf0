/*
 * Starts MapsActivity with a search-text extra, the way the swipe launcher does, and follows it
 * until a place is shown and a route is drawn. The app is prepared before the activity is built,
 * and the location is set afterwards. The looper then runs until the top view's result appears
 * and, after it, the route polyline. The final checks cover the detached panel, the destination
 * text, the saved history and the route's last point.
 */
package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.text.SpannableString;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.RealmManager;
import vn.dortalor.mapswipe.R;

/** The text the swipe launcher sends is searched and its place shown with the route to it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class SwipeIntentTest {

    @Test
    public void textFromTheSwipeLauncherShowsThePlaceAndItsRoute() throws Exception {
        MapScreen.app();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapsActivity.class)
                .putExtra("text_search_swipe", new SpannableString("Pho"));
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        MapScreen.fix(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG, 0);
        MapScreen.runUntil(() -> "Pho Thin".equals(MapsActivity.getTopView(activity).getDataResult()));
        assertEquals("Pho Thin", MapsActivity.getTopView(activity).getDataResult());
        MapScreen.runUntil(() -> MapsActivity.getRoutePolyline(activity) != null);
        assertNotNull(MapsActivity.getRoutePolyline(activity));

        // Once a result is shown, the search panel must have left the view tree.
        assertNull(MapsActivity.getTopView(activity).getParent());
        assertEquals("Pho Thin", ((TextView) activity.findViewById(R.id.destination)).getText().toString());
        assertNotNull(RealmManager.getInstance(activity).getHistoryByName("Pho Thin"));
        // The polyline's last point is where the route ends. Its latitude must be within 1e-4 of
        // 21.0160, which ties the end of the route to the searched place.
        LatLng end = MapsActivity.getRoutePolyline(activity).getPoints().get(MapsActivity.getRoutePolyline(activity).getPoints().size() - 1);
        assertEquals(21.0160, end.latitude, 1e-4);
    }
}
