/*
 * Robolectric tests that drive the floating app menu end to end. setUp builds the menu, fetches
 * the app index and waits for the answer; each test then clicks buttons and checks started
 * intents, broadcasts, dialogs and the order of listener events. The listener only appends text to
 * events, so a test reads the calls it caused as one string. Animations and posted work advance
 * when idle moves the main looper's clock, which is why every click is followed by idle(1000).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.swipe.swipeconflict.service.ServiceSCL;
import com.swipe.swipeconflict.view.FloatingActionsMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.swipe.services.SwipeService;

@RunWith(RobolectricTestRunner.class)
public class FloatingActionsMenuTest {
    Application app;
    FloatingActionsMenu menu;
    /**
     * JUnit makes a new test instance, and so a new empty list, for every test method, so events
     * holds only the calls of the current test.
     */
    final List<String> events = new ArrayList<>();

    /**
     * Each call is written as one token: a collapse or an expansion by name, show all with the
     * list size, and an item with its package name.
     */
    final FloatingActionsMenu.MenuListener listener = new FloatingActionsMenu.MenuListener() {
        @Override
        public void onCollapsed() {
            events.add("collapsed");
        }

        @Override
        public void onExpanded() {
            events.add("expanded");
        }

        @Override
        public void onShowAll(ArrayList<AppEntry> entries) {
            events.add("show all " + entries.size());
        }

        @Override
        public void onItemClick(AppEntry entry) {
            events.add("item " + entry.getPackageName());
        }
    };

    /** The menu as SwipeLayout sets it up, then the list fetched from the index service. */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        LocalServer.use(app);
        menu = new FloatingActionsMenu(app, null);
        menu.setup(app.getResources().getDimension(R.dimen.default_margin),
                app.getResources().getDimension(R.dimen.menu_percent), 700, listener);
        menu.refresh();
        // Collects the answers from the callback; setUp blocks until one arrives, so no test
        // starts before the index fetch has answered.
        final List<Response<SwipeResponse>> answers = new ArrayList<>();
        SwipeServiceManager.create().fetchSwipeData(app, "Map Swipe", "dortalor", "http://index.host.example/",
                new SwipeServiceManager.SwipeResponseCallback() {
                    @Override
                    public String handleResponse(Response<SwipeResponse> response) {
                        answers.add(response);
                        return null;
                    }
                });
        LocalServer.await(() -> !answers.isEmpty());
    }

    /**
     * Moves the main looper's clock forward by ms and runs what falls due, such as click handlers
     * and animation frames; 1000 ms lets the menu's animations finish.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void entriesComeFromTheIndexServiceAndAreReadBackFromTheSavedFile() {
        // The developer's three apps, saved and read back into the menu: one button each and "show all".
        List<AppEntry> entries = FloatingActionsMenu.getEntries(menu);
        // Entry 1 is weatherswipe and entry 2 is notesswipe, the order the other tests' button
        // indices rely on; the fourth button is show all.
        assertEquals(3, entries.size());
        assertEquals("vn.dortalor.weatherswipe", entries.get(1).getPackageName());
        assertEquals("Notes Swipe", entries.get(2).getAppName());
        assertEquals(4, FloatingActionsMenu.getButtons(menu).size());

        // An index too long for the file's one UTF record (64 KB) isn't saved; the saved list stays.
        DataFileStorage.saveData("{\"data\":[]," + new String(new char[70000]).replace('\0', ' ') + "}");
        menu.reload();
        assertEquals(3, FloatingActionsMenu.getEntries(menu).size());

        // The manager reads the saved file back: every app but the one started is told to stop.
        SwipeServiceManager.create().stopAllServices(app, "vn.dortalor.weatherswipe");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Three entries minus the started app leave two broadcasts, in entry order: mapswipe
        // first, then notesswipe.
        assertEquals(2, sent.size());
        assertEquals("stop_service", sent.get(0).getAction());
        assertEquals(new ComponentName("vn.dortalor.mapswipe", "vn.dortalor.mapswipe.receiver.ReceverSCL"), sent.get(0).getComponent());
        assertEquals("vn.dortalor.notesswipe", sent.get(1).getComponent().getPackageName());
    }

    @Test
    public void thePlusButtonExpandsAndCollapsesTheMenu() {
        // The plus button is taken to be the menu's last child; the app buttons start hidden.
        View plus = menu.getChildAt(menu.getChildCount() - 1);
        View app = FloatingActionsMenu.getButtons(menu).get(0);
        assertEquals(View.INVISIBLE, app.getVisibility());

        plus.performClick();
        idle(1000);
        assertTrue(menu.isExpanded());
        assertEquals(View.VISIBLE, app.getVisibility());
        // Full alpha shows that the expand animation ran to its end within the idled second.
        assertEquals(1f, app.getAlpha(), 0f);

        plus.performClick();
        idle(1000);
        assertFalse(menu.isExpanded());
        assertEquals(View.INVISIBLE, app.getVisibility());
        // Each click fires exactly one listener event, in click order.
        assertEquals("[expanded, collapsed]", events.toString());
    }

    @Test
    public void anInstalledAppOpensAtItsLaunchScreenAnyOtherAtItsLink() {
        ComponentName main = new ComponentName("vn.dortalor.weatherswipe", "vn.dortalor.weatherswipe.MainActivity");
        // Registering a launcher activity makes weatherswipe count as installed; notesswipe gets
        // none, so it takes the store-link path.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        menu.toggle();
        idle(1000);

        FloatingActionsMenu.getButtons(menu).get(1).performClick();
        idle(1000);
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(main, launched.getComponent());
        // NEW_TASK is required because the activity is started from the application context, not
        // from an activity.
        assertTrue((launched.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The swipe is handed over to the opened app: the others are told to stop, it to start.
        Intent handOver = shadowOf(app).getNextStartedService();
        assertEquals(ServiceSCL.class.getName(), handOver.getComponent().getClassName());
        // The menu lives in the running swipe service, which this app's stop broadcast stops.
        Robolectric.buildService(SwipeService.class).create();
        // startCommand(0, 1) passes no flags and start id 1; the three broadcasts follow, and the
        // start goes to the opened app's ReceverSCL.
        Robolectric.buildService(ServiceSCL.class, handOver).create().startCommand(0, 1);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("[stop_service, stop_service, start_service]",
                "[" + sent.get(0).getAction() + ", " + sent.get(1).getAction() + ", " + sent.get(2).getAction() + "]");
        assertEquals(new ComponentName("vn.dortalor.weatherswipe", "vn.dortalor.weatherswipe.receiver.ReceverSCL"), sent.get(2).getComponent());

        FloatingActionsMenu.getButtons(menu).get(2).performClick();
        idle(1000);
        // getNextStartedActivity takes intents off a queue, so this call returns the second
        // launch: the store link for notesswipe.
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=vn.dortalor.notesswipe", link.getDataString());
        // Item clicks add only item events; no collapse is recorded after them.
        assertEquals("[expanded, item vn.dortalor.weatherswipe, item vn.dortalor.notesswipe]", events.toString());
    }

    @Test
    public void showAllOpensTheDialogOfAllApps() {
        menu.toggle();
        idle(1000);
        List<? extends View> buttons = FloatingActionsMenu.getButtons(menu);
        // The last button in the list is show all.
        buttons.get(buttons.size() - 1).performClick();
        idle(1000);

        ShowAllSuggestionDialog dialog = FloatingActionsMenu.getSuggestionDialog(menu);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        // Opening the dialog also collapses the menu, which the events show as show all 3 followed
        // by collapsed.
        assertFalse(menu.isExpanded());
        // Apps with a timeActive go to the first grid, the others to the second.
        RecyclerView install = (RecyclerView) dialog.findViewById(R.id.rcv_custom_dialog__all_app_install);
        RecyclerView suggest = (RecyclerView) dialog.findViewById(R.id.rcv_custom_dialog__all_app_suggest);
        // Two of the three entries carry a timeActive and one does not, so the grids split 2 and
        // 1.
        assertEquals(2, install.getAdapter().getItemCount());
        assertEquals(1, suggest.getAdapter().getItemCount());

        // Picking one opens it (here its link) and closes the dialog.
        suggest.getChildAt(0).performClick();
        idle(1000);
        assertEquals("https://play.google.com/store/apps/details?id=vn.dortalor.notesswipe",
                shadowOf(app).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
        assertEquals("[expanded, show all 3, collapsed, item vn.dortalor.notesswipe]", events.toString());

        // Shown again, the dialog shows its content again.
        buttons.get(buttons.size() - 1).performClick();
        idle(1000);
        assertTrue(FloatingActionsMenu.getSuggestionDialog(menu).isShowing());
        // contentView is read straight from the dialog; it must be visible again even though the
        // first pick closed the dialog.
        assertEquals(View.VISIBLE, FloatingActionsMenu.getSuggestionDialog(menu).contentView.getVisibility());
    }
}
