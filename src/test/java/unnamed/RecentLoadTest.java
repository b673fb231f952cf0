/*
 * Opens MapsActivity against the local server, after initialising a RealmManager, and waits until
 * the recents adapter exists. It then checks three things: the nearby key in prefs equals the
 * server's key, the activity's recents match the stored ones in count with point_of_interest
 * first, and the adapter is the one set on the recents list view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.dortalor.mapswipe.map.MapsActivity;

@RunWith(RobolectricTestRunner.class)
public class RecentLoadTest {

    @Test
    public void mapScreenSavesTheRecentsAndDecryptsTheNearbyKey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocalServer.use(app);
        new RealmManager().init(app);

        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        LocalServer.await(() -> MapsActivity.getRecentAdapter(activity) != null);

        assertEquals(LocalServer.NEARBY_KEY, MapSwipePrefs.getKeyNearby(app));
        assertEquals(RealmManager.getInstance(app).getRecentList().size(), MapsActivity.getRecentRealms(activity).size());
        assertEquals("point_of_interest", RealmManager.getInstance(app).getRecentList().get(0).getName());
        assertEquals(MapsActivity.getRecentAdapter(activity), MapsActivity.getRecentListView(activity).getAdapter());
    }
}
