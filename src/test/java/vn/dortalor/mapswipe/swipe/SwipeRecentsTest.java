/*
 * Tests that tapping a recents entry in the swipe fan searches nearby and opens the map. setUp
 * places the device in the old quarter, points the app at LocalServer and saves one recent named
 * restaurant. The test starts SwipeService, lets its layout fill, finds that entry's view by its
 * tag and clicks it. It then polls for a started activity and checks the map intent's extra and
 * flags, and that NearByRepository holds results.
 */
package vn.dortalor.mapswipe.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.LocalServer;
import unnamed.LocationService2;
import unnamed.RealmManager;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeRecents;
import vn.dortalor.mapswipe.swipe.services.SwipeService;
import vn.dortalor.mapswipe.swipe.view.AngleView;
import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

@RunWith(RobolectricTestRunner.class)
public class SwipeRecentsTest {

    Application app;

    /** The device stands in Hanoi's old quarter; the location helper reads it when first made. */
    static void standInTheOldQuarter(Application app) throws Exception {
        // The static instance field is set to null by reflection, so a location helper kept from
        // an earlier test is dropped before the location below is set.
        java.lang.reflect.Field instance = LocationService2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled and given the location, because a last known location is
        // stored per provider.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(21.0245);
        here.setLongitude(105.8575);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        LocalServer.use(app);
        standInTheOldQuarter(app);
        ArrayList<RecentRealm> recents = new ArrayList<>();
        // One recent with id "1" and name "restaurant" is saved, with empty strings in its other
        // fields. The test finds the recent's fan item by this name.
        recents.add(new RecentRealm("1", "restaurant", "", "", ""));
        RealmManager.getInstance(app).saveRecents(recents);
    }

    @Test
    public void aRecentsItemSearchesNearbyAndOpensTheMapWithTheResults() throws Exception {
        SwipeService service = Robolectric.buildService(SwipeService.class).create().startCommand(0, 1).get();
        // Advances the main looper by 1100 ms, so tasks posted with delays up to that point run
        // before the fan's children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AngleView fan = service.getSwipeLayout().getAngleView();
        View item = null;
        // Each fan child carries its item model as a tag, and the match is by name. If no child
        // matches, item stays null and the click below throws, which fails the test.
        for (int i = 0; i < fan.getChildCount(); i++) {
            Object tag = fan.getChildAt(i).getTag();
            if (tag instanceof ItemSwipeRecents && ((ItemSwipeRecents) tag).getName().equals("restaurant")) item = fan.getChildAt(i);
        }
        item.performClick();

        long end = System.currentTimeMillis() + 10000;
        // peekNextStartedActivity leaves the intent queued, so polling does not consume it before
        // getNextStartedActivity takes it. The wait is capped at ten seconds and advances 100 ms
        // of virtual time per pass.
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        // The recent's name is passed to the map as the nearby search key.
        assertEquals("restaurant", map.getStringExtra("KEY_START_NEARBY_FROM_SWIPE"));
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a service context, so
        // the map intent must carry it.
        assertTrue((map.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // the results the map shows are the nearby restaurants the search loaded
        assertFalse(unnamed.NearByRepository.getInstance(app).getNearBy().getResults().isEmpty());
    }
}
