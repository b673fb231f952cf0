/*
 * Tests the search tab of the swipe fan under Robolectric. setUp grants the overlay permission,
 * calls LocalServer.use on the application, clears the search item handler's click time and starts
 * SwipeService. Each test then taps a search item, found by its action label, and works the dialog
 * or screen that opens. It ends by checking the Intent the app started. The main looper is paused,
 * so every step that posts work is followed by idle, which advances virtual time.
 */
package vn.dortalor.mapswipe.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import unnamed.LocalServer;
import unnamed.SwipeSearchDialog;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.screens.activities.VoiceActivity;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeSearchMaps;
import vn.dortalor.mapswipe.swipe.services.SwipeService;
import vn.dortalor.mapswipe.swipe.view.AngleView;
import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

@RunWith(RobolectricTestRunner.class)
public class SwipeSearchTest {

    Application app;
    SwipeService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        LocalServer.use(app);
        // SearchItemHandler is reached through getInstance, and its private lastClickTime is set
        // to 0 by reflection. That instance can keep its value across tests, so every test starts
        // from the same click time.
        java.lang.reflect.Field last = unnamed.SearchItemHandler.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(unnamed.SearchItemHandler.getInstance(), 0);
        // Builds the service and drives onCreate, then onStartCommand with flags 0 and start id 1.
        // This is the same start path the service tests use.
        service = Robolectric.buildService(SwipeService.class).create().startCommand(0, 1).get();
        // Startup work the service posts to the main looper runs only when the looper is advanced.
        // The fan's children exist only after this.
        idle(1100);
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task due by then. With 0 it
     * runs only what is already due.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Searches only the fan's current children for a tag that is an ItemSwipeSearchMaps whose
     * mAction equals the string behind the resource id. It clicks the first match and idles 700
     * ms. If there is no match it throws AssertionError carrying the label, for example when the
     * search items are not children of the fan.
     */
    void tapSearchItem(int action) {
        AngleView fan = SwipeLayout.getAngleLayout().getAngleView();
        String name = app.getString(action);
        for (int i = 0; i < fan.getChildCount(); i++) {
            Object tag = fan.getChildAt(i).getTag();
            if (tag instanceof ItemSwipeSearchMaps && ((ItemSwipeSearchMaps) tag).mAction.equals(name)) {
                fan.getChildAt(i).performClick();
                idle(700);
                return;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void searchSuggestsAsTheUserTypesAndAPickOpensTheMapOnIt() throws Exception {
        tapSearchItem(R.string.action_search_enter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The tap must have shown a SwipeSearchDialog. getLatestDialog returns whichever dialog
        // was shown last.
        assertTrue(dialog instanceof SwipeSearchDialog);
        assertTrue(dialog.isShowing());
        AutoCompleteTextView input = dialog.findViewById(R.id.edt_Search1);
        input.setText("Pho");
        long end = System.currentTimeMillis() + 10000;
        // Suggestions arrive asynchronously. The loop polls for up to 10 s of wall-clock time,
        // idling the looper 50 ms and sleeping 20 ms real time on each pass, so background work
        // can finish and post its results.
        while (input.getAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
            idle(50);
            Thread.sleep(20);
        }
        assertTrue(input.getAdapter().getCount() > 0);
        String first = String.valueOf(input.getAdapter().getItem(0));
        // The suggestion text is passed as the failure message, so a mismatch shows what came
        // back.
        assertTrue(first, first.contains("Pho"));

        // Calls the item-click listener directly, as a pick of suggestion 0. The parent and view
        // arguments are null.
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle(1000);
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        // The suggestion's text reaches MapsActivity unchanged, under the extra
        // "text_search_swipe".
        assertEquals(first, String.valueOf(map.getCharSequenceExtra("text_search_swipe")));
        assertFalse(dialog.isShowing());
        // A pick also collapses the fan: the angle layout's scaleX returns to 0 within 0.01.
        assertEquals(0f, SwipeLayout.getAngleLayout().getScaleX(), 0.01f);
    }

    @Test
    public void voiceButtonOpensTheVoiceScreenAndMyLocationOpensTheMap() {
        tapSearchItem(R.string.action_search_enter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCall).performClick();
        idle(300);
        Intent voice = shadowOf(app).getNextStartedActivity();
        assertEquals(VoiceActivity.class.getName(), voice.getComponent().getClassName());
        // The default of 0 makes a missing VOICE extra fail, rather than pass by accident.
        assertEquals(1, voice.getIntExtra("VOICE", 0));

        // No idle is needed before the next check, because tapSearchItem already idles 700 ms
        // after its click.
        tapSearchItem(R.string.action_search_magager);
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("my_location", map.getStringExtra("my_location"));
    }
}
