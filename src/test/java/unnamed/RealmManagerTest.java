/*
 * Exercises RealmManager's favorite, history, private, recent and weather tables on the database
 * it opens under Robolectric. Each test begins with a freshly built manager obtained through
 * reflection. Saves go through helpers that first wait for a new millisecond, so every row gets a
 * distinct clock-based id. The tests then check list order, lookups by name, deletes by id and
 * table key, table clears, persistence across a restart, and that a batch save that throws leaves
 * nothing behind.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import io.realm.internal.SyncObjectServerFacade;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.dortalor.mapswipe.model.ILocationModel;
import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;
import vn.dortalor.mapswipe.model.SearchTab.FavoriteRealm;
import vn.dortalor.mapswipe.model.SearchTab.HistoryRealm;
import vn.dortalor.mapswipe.model.SearchTab.PrivateRealm;
import vn.dortalor.mapswipe.model.SettingTab.WeatherCurrentRealm;

@RunWith(RobolectricTestRunner.class)
public class RealmManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This field is replaced at the start of every test, and again wherever a test stands for a
     * restart of the app.
     */
    private RealmManager manager;

    @Before
    public void start() throws Exception {
        manager = restart();
    }

    // As at a new start of the app: the shared manager is gone and the database is opened again.
    private RealmManager restart() throws Exception {
        // Clearing the private static instance field leaves getInstance with no cached manager, so
        // it must build a new one for app. Without this, every test would share the first manager.
        Field instance = RealmManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return RealmManager.getInstance(app);
    }

    // The save tasks take new ids from the clock, so each save waits for the next millisecond.
    private static void nextMillisecond() {
        long now = System.currentTimeMillis();
        // Busy-waits with yield until the clock ticks. Without it, two saves in the same
        // millisecond could be given the same id.
        while (System.currentTimeMillis() == now) {
            Thread.yield();
        }
    }

    private void saveFavorite(String name) {
        nextMillisecond();
        manager.saveFavorite(new FavoriteRealm(name, name + " label", true));
    }

    private void saveHistory(String name) {
        nextMillisecond();
        manager.saveHistory(new HistoryRealm(name));
    }

    private void savePrivate(String name) {
        nextMillisecond();
        manager.savePrivate(new PrivateRealm(name, name + " label", true));
    }

    private static RecentRealm recent(String name) {
        // Builds a recent whose id is the name plus "-id"; the last three strings are fixed values
        // that no assertion reads.
        return new RecentRealm(name + "-id", name, "icon", "thumb", "maker");
    }

    /**
     * Names are collected in the order the manager returned them, so comparing lists also checks
     * ordering.
     */
    private static List<String> names(List<? extends ILocationModel> places) {
        List<String> names = new ArrayList<>();
        places.forEach(place -> names.add(place.getName()));
        return names;
    }

    private List<String> recentNames() {
        List<String> names = new ArrayList<>();
        manager.getRecentList().forEach(recent -> names.add(recent.getName()));
        return names;
    }

    @Test
    public void savedPlacesAreListedNewestFirst() {
        saveFavorite("Home");
        saveFavorite("Work");
        saveHistory("Cafe");
        saveHistory("Park");
        saveHistory("Museum");
        savePrivate("Gym");
        savePrivate("Bank");

        // Newest first: Work, saved after Home, comes first. Each table keeps its own order, so
        // the rows saved into other tables in between do not interleave.
        assertEquals(asList("Work", "Home"), names(manager.getFavoriteList()));
        assertEquals(asList("Museum", "Park", "Cafe"), names(manager.getHistoryList()));
        assertEquals(asList("Bank", "Gym"), names(manager.getPrivateList()));
    }

    @Test
    public void findsOnePlaceByName() {
        saveFavorite("Home");
        saveHistory("Cafe");
        savePrivate("Gym");

        assertEquals("Home label", manager.getFavoriteByName("Home").getDescription());
        assertEquals("Cafe", manager.getHistoryByName("Cafe").getName());
        assertEquals("Gym label", manager.getPrivateByName("Gym").getDescription());
        // Lookups stay within one table and match the name exactly: Cafe is a history, not a
        // favorite, and "cafe" does not match "Cafe".
        assertNull(manager.getFavoriteByName("Cafe"));
        assertNull(manager.getHistoryByName("cafe"));
        assertNull(manager.getPrivateByName("Home"));
    }

    @Test
    public void deletesOneItemByIdAndKey() {
        saveHistory("A");
        saveHistory("B");
        saveHistory("C");
        saveHistory("D");
        saveFavorite("Home");
        saveFavorite("Work");
        savePrivate("Gym");
        savePrivate("Bank");

        // Ids are read back by name because they come from the clock and cannot be known in
        // advance. The key chooses which table the id is deleted from.
        manager.deleteItem(manager.getHistoryByName("B").getId(), RealmManager.HISTORY_KEY);
        manager.deleteItem(manager.getFavoriteByName("Home").getId(), RealmManager.FAVORITE_KEY);
        manager.deleteItem(manager.getPrivateByName("Bank").getId(), RealmManager.PRIVATE_KEY);

        // Removing B leaves the other three histories still newest first: D, C, A.
        assertEquals(asList("D", "C", "A"), names(manager.getHistoryList()));
        assertEquals(asList("Work"), names(manager.getFavoriteList()));
        assertEquals(asList("Gym"), names(manager.getPrivateList()));
    }

    @Test
    public void clearsOneTable() {
        saveHistory("Cafe");
        saveFavorite("Home");
        savePrivate("Gym");

        // Clearing the history table leaves the favorite in place, so clearTable touches only the
        // table its key names.
        manager.clearTable(RealmManager.HISTORY_KEY);
        assertTrue(manager.getHistoryList().isEmpty());
        assertEquals(asList("Home"), names(manager.getFavoriteList()));

        manager.clearTable(RealmManager.FAVORITE_KEY);
        manager.clearTable(RealmManager.PRIVATE_KEY);
        assertTrue(manager.getFavoriteList().isEmpty());
        assertTrue(manager.getPrivateList().isEmpty());
    }

    @Test
    public void savesListsAndClearsRecents() {
        manager.saveRecents(new ArrayList<>(asList(recent("Food"), recent("Fuel"), recent("Bank"))));
        // Unlike the other tables, recents come back in the order of the list given, not newest
        // first.
        assertEquals(asList("Food", "Fuel", "Bank"), recentNames());

        manager.clearRecents();
        assertTrue(manager.getRecentList().isEmpty());
    }

    @Test
    public void clearsEveryWeatherEntry() {
        // Three weather rows with distinct ids are written in one transaction on the default
        // instance, outside the manager. This way the test relies only on getWeatherList and
        // clearWeather.
        Realm.getDefaultInstance().executeTransaction((Realm.Transaction) realm -> {
            realm.copyToRealmOrUpdate(new WeatherCurrentRealm(1, "20", "sunny"));
            realm.copyToRealmOrUpdate(new WeatherCurrentRealm(2, "18", "cloudy"));
            realm.copyToRealmOrUpdate(new WeatherCurrentRealm(3, "15", "rain"));
        });
        assertEquals(3, manager.getWeatherList().size());

        manager.clearWeather();
        assertTrue(manager.getWeatherList().isEmpty());
    }

    @Test
    public void whatWasSavedIsThereAfterARestart() throws Exception {
        saveFavorite("Home");
        saveHistory("Cafe");
        saveHistory("Park");
        savePrivate("Gym");
        manager.saveRecents(new ArrayList<>(asList(recent("Food"), recent("Fuel"))));

        manager = restart();

        // After the restart, the database file must exist in the app's files directory, and the
        // facade must hold the very application object the manager was given.
        assertTrue(new File(app.getFilesDir(), "mapswipe.realm").isFile());
        assertSame(app, SyncObjectServerFacade.getApplicationContext());
        assertEquals(asList("Home"), names(manager.getFavoriteList()));
        assertEquals(asList("Park", "Cafe"), names(manager.getHistoryList()));
        assertEquals(asList("Gym"), names(manager.getPrivateList()));
        assertEquals(asList("Food", "Fuel"), recentNames());

        // A delete made after one restart must also survive the next restart.
        manager.deleteItem(manager.getHistoryByName("Cafe").getId(), RealmManager.HISTORY_KEY);
        manager = restart();
        assertEquals(asList("Park"), names(manager.getHistoryList()));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void aSaveThatFailsPartWayLeavesNoRow() {
        manager.saveRecents(new ArrayList<>(asList(recent("Food"))));
        // This raw list mixes a recent with a String, so the save hits a ClassCastException when
        // it reaches the second element.
        ArrayList broken = new ArrayList<>(asList(recent("Fuel"), "not a recent"));
        try {
            manager.saveRecents(broken);
            fail();
        } catch (ClassCastException expected) {
        }
        // Only the earlier Food row remains, so Fuel, which came before the bad element, was not
        // kept either.
        assertEquals(asList("Food"), recentNames());
    }

    @Test
    public void anUnknownKeyOrIdDoesNothing() {
        saveHistory("Cafe");
        int id = manager.getHistoryByName("Cafe").getId();

        // None of these calls changes the history table or throws: a key no table answers to, a
        // history id under the recent key, and an id one past the only saved row.
        manager.clearTable("REALM_UNKNOWN");
        manager.deleteItem(id, "REALM_UNKNOWN");
        manager.deleteItem(id, RealmManager.RECENT_KEY);
        manager.deleteItem(id + 1, RealmManager.HISTORY_KEY);

        assertEquals(asList("Cafe"), names(manager.getHistoryList()));
    }
}
