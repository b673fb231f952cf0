/*
 * Tests the history and favourite lists of the map's search panel and of their see-more screens,
 * using places saved in the realm before the map launches. A pick from the panel shows the place
 * as destination directly. A pick on a see-more screen ends that screen with a result code, which
 * the test hands back to the map with receiveResult, as the platform would on return. Every pick
 * starts routing, and each test waits for that route to finish before going on.
 */
package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.RealmManager;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.model.SearchTab.FavoriteRealm;
import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;
import vn.dortalor.mapswipe.screens.activities.LoadMoreFavouritectivity;
import vn.dortalor.mapswipe.screens.activities.LoadMoreHistoryActivity;

/** History and favourites in the search panel and on their "see more" screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class HistoryFavouritesTest {

    /**
     * The search bar's place text, which a pick fills with the place's name.
     */
    static TextView destination(MapsActivity activity) {
        return (TextView) activity.findViewById(R.id.destination);
    }

    @Test
    public void panelListsPicksAndDeletes() throws Exception {
        // app() sets up the realm and server before anything is saved.
        RealmManager realm = RealmManager.getInstance(MapScreen.app());
        realm.saveHistory(new HistoryRealm("Pho Thin"));
        Thread.sleep(5); // ids are the save time in ms
        realm.saveHistory(new HistoryRealm("Cafe Giang"));
        Thread.sleep(5); // ids are the save time in ms
        realm.saveFavorite(new FavoriteRealm("Hanoi Opera House", "1 Trang Tien", true));
        Thread.sleep(5); // ids are the save time in ms
        MapsActivity activity = MapScreen.launch();
        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG);
        // Tapping the search bar opens the panel; getTopView returns it so its lists can be
        // reached.
        activity.findViewById(R.id.search_bar).performClick();
        CustomViewGroup panel = MapsActivity.getTopView(activity);
        ListView history = (ListView) panel.findViewById(R.id.history_list_view);
        ListView favourites = (ListView) panel.findViewById(R.id.fav_list_view);
        // Both saved history entries and the one favourite are listed.
        assertEquals(2, history.getAdapter().getCount());
        assertEquals(1, favourites.getAdapter().getCount());

        // delete the newest history row
        history.getAdapter().getView(0, null, history).findViewById(R.id.btnHitoryDelete).performClick();
        // The newest row is the second history entry saved, so that is the one removed from the
        // realm.
        assertNull(realm.getHistoryByName("Cafe Giang"));
        assertEquals(1, history.getAdapter().getCount());

        // tap the remaining row: the place is shown
        history.performItemClick(null, 0, 0);
        // A panel pick needs no result round trip; idle runs the work it posts.
        MapScreen.idle();
        assertEquals("Pho Thin", destination(activity).getText().toString());
        assertEquals(21.0160, activity.destinationLatLng.latitude, 1e-6);
        // Awaiting the route lets the routing started by the pick finish before the test ends.
        DirectionsTest.awaitRoute(activity);
    }

    @Test
    public void seeMoreScreensHandThePickBack() throws Exception {
        RealmManager realm = RealmManager.getInstance(MapScreen.app());
        realm.saveHistory(new HistoryRealm("Pho Thin"));
        Thread.sleep(5); // ids are the save time in ms
        realm.saveFavorite(new FavoriteRealm("Cafe Giang", "39 Nguyen Huu Huan", true));
        Thread.sleep(5); // ids are the save time in ms
        realm.saveFavorite(new FavoriteRealm("Hanoi Opera House", "1 Trang Tien", true));
        Thread.sleep(5); // ids are the save time in ms
        MapsActivity activity = MapScreen.launch();
        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG);
        activity.findViewById(R.id.search_bar).performClick();
        CustomViewGroup panel = MapsActivity.getTopView(activity);

        panel.findViewById(R.id.history_see_more_btn).performClick();
        ShadowActivity.IntentForResult more = shadowOf(activity).getNextStartedActivityForResult();
        // The history see-more screen is opened for a result with request code 200; the favourites
        // screen below uses 100.
        assertEquals(200, more.requestCode);
        ActivityController<LoadMoreHistoryActivity> historyScreen = Robolectric.buildActivity(LoadMoreHistoryActivity.class, more.intent).setup();
        ListView list = (ListView) historyScreen.get().findViewById(R.id.history_more_list);
        list.performItemClick(null, 0, 0);
        // A history pick ends the screen with result code 1; a favourite pick ends with 2.
        assertEquals(1, shadowOf(historyScreen.get()).getResultCode());
        shadowOf(activity).receiveResult(more.intent, 1, shadowOf(historyScreen.get()).getResultIntent());
        MapScreen.idle();
        assertEquals("Pho Thin", destination(activity).getText().toString());
        DirectionsTest.awaitRoute(activity);
        MapsActivity.getPolylines(activity).clear();

        activity.findViewById(R.id.search_bar).performClick();
        // The panel is opened again and fetched anew rather than reused from before.
        panel = MapsActivity.getTopView(activity);
        panel.findViewById(R.id.favorite_see_more_btn).performClick();
        more = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, more.requestCode);
        ActivityController<LoadMoreFavouritectivity> favouriteScreen = Robolectric.buildActivity(LoadMoreFavouritectivity.class, more.intent).setup();
        list = (ListView) favouriteScreen.get().findViewById(R.id.favourite_more_list);
        // Both saved favourites are listed.
        assertEquals(2, list.getAdapter().getCount());
        // Deleting row 0 leaves one row, and the pick below yields the earlier-saved favourite, so
        // rows run newest first and the newer one was deleted.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btnFavoriteDelete).performClick();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals(2, shadowOf(favouriteScreen.get()).getResultCode());
        shadowOf(activity).receiveResult(more.intent, 2, shadowOf(favouriteScreen.get()).getResultIntent());
        MapScreen.idle();
        assertEquals("Cafe Giang", destination(activity).getText().toString());
        // The delete on the see-more screen reached the realm as well.
        assertEquals(1, realm.getFavoriteList().size());
        DirectionsTest.awaitRoute(activity);
    }
}
