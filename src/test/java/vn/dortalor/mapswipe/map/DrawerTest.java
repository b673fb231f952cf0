/*
 * Drives the map screen's navigation drawer end to end under Robolectric, with the geocoder
 * shadowed by the place list. The first test seeds two private places in the realm and opens the
 * private-places screen from the drawer. It deletes one place, picks the other and hands the
 * result back to the map, which must show it as the destination and finish routing; it then opens
 * the privacy page. The second test opens settings, picks a smaller search radius and checks that
 * the next restaurant search near the opera keeps only places inside it.
 */
package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import com.jaredrummler.materialspinner.MaterialSpinner;

import unnamed.LocalServer;
import unnamed.MapSwipePrefs;
import unnamed.RealmManager;
import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.model.SearchTab.PrivateRealm;
import vn.dortalor.mapswipe.screens.activities.PrivacyActivity;
import vn.dortalor.mapswipe.screens.activities.PrivateActivity;
import vn.dortalor.mapswipe.screens.activities.SettingActivity;

/** The drawer's private places (list, delete, pick back to the map), settings and privacy page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class DrawerTest {

    @Test
    public void privatePlacesListDeleteAndPickBack() throws Exception {
        // app() must run before getInstance so the realm is initialised; both saves land before
        // the map is launched, so the drawer screen reads them.
        RealmManager realm = RealmManager.getInstance(MapScreen.app());
        realm.savePrivate(new PrivateRealm("Pho Thin", "Lunch", true));
        Thread.sleep(5); // ids are the save time in ms
        realm.savePrivate(new PrivateRealm("Cafe Giang", "Office", true));
        MapsActivity activity = MapScreen.launch();
        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG);
        NavigationView drawer = (NavigationView) activity.findViewById(R.id.nav_view);

        // Drawer items are fired through the menu. The map opens the private-places screen for a
        // result, which Robolectric records instead of starting, so the test builds that screen
        // itself from the recorded intent.
        drawer.getMenu().performIdentifierAction(R.id.nav_private, 0);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        PrivateActivity screen = Robolectric.buildActivity(PrivateActivity.class, request.intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.private_list);
        assertEquals(2, list.getAdapter().getCount());
        // Deleting through row 0's button must remove the place from the realm and from the
        // adapter at once: both counts fall from 2 to 1.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btnPrivateDelete).performClick();
        assertEquals(1, realm.getPrivateList().size());
        assertEquals(1, list.getAdapter().getCount());
        // Picking the remaining row finishes the screen with result code 2, which the map's result
        // handling receives next.
        list.performItemClick(null, 0, 0);
        assertEquals(2, shadowOf(screen).getResultCode());

        // receiveResult feeds the recorded request intent, code 2 and the screen's result intent
        // to the map, as the platform would on return.
        shadowOf(activity).receiveResult(request.intent, 2, shadowOf(screen).getResultIntent());
        MapScreen.idle();
        String shown = ((TextView) activity.findViewById(R.id.destination)).getText().toString();
        assertEquals(realm.getPrivateList().get(0).getName(), shown);
        // Waiting for the route lets the routing started by the pick end inside this test.
        DirectionsTest.awaitRoute(activity);

        drawer.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsOpenFromTheDrawerAndTheirRadiusReachesTheNearbySearch() throws Exception {
        MapSwipePrefs.setToggle(MapScreen.app(), false); // swipe off: settings binds no service
        MapsActivity activity = MapScreen.launch();
        MapScreen.moveTo(MapScreen.OPERA_LAT, MapScreen.OPERA_LNG);
        // The category grid is filled from the recent list; waiting for its adapter makes the
        // position found below clickable.
        LocalServer.await(() -> MapsActivity.getRecentAdapter(activity) != null);
        NavigationView drawer = (NavigationView) activity.findViewById(R.id.nav_view);

        drawer.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // Settings is a plain start, not for a result, so nothing is handed back; the radius must
        // reach the map some other way, which the search below checks.
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        MaterialSpinner radius = screen.findViewById(R.id.spinner_radius);
        radius.expand();
        ListView items = radius.getListView();
        items.performItemClick(items.getAdapter().getView(3, null, items), 3, 3); // 1km, above the selected 3km
        // The exit card closes settings; the radius picked just before it is what the next nearby
        // search must use.
        screen.findViewById(R.id.card_exit).performClick();

        // restaurants within 1 km of the opera: Pho Thin (960 m), not Cafe Giang (1.1 km)
        int restaurant = 0;
        // A category's grid position is its index in the realm's recent list, counted until the
        // name matches; a name missing from the list gives the list size.
        for (RecentRealm recent : RealmManager.getInstance(activity).getRecentList()) {
            if (recent.getName().equals("restaurant")) break;
            restaurant++;
        }
        MapsActivity.getGridView(activity).performItemClick(null, restaurant, 0);
        LocalServer.await(() -> !MapsActivity.getNearbyMarkers(activity).isEmpty());
        // One marker, not two: the 1 km radius keeps the place 960 m away and drops the one 1.1 km
        // away.
        assertEquals(1, MapsActivity.getNearbyMarkers(activity).size());
        assertEquals("Pho Thin", MapsActivity.getNearbyMarkers(activity).get(0).getTitle());
    }
}
