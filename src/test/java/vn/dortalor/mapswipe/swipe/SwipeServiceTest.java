/*
 * Tests SwipeService's overlay through the views it adds to the shadowed WindowManager. start
 * builds and starts the service and lets the main looper run. windows and catchViews read what is
 * currently attached. Touches are synthetic MotionEvents dispatched straight to a view. swipeOpen
 * drags in from a corner catch view, then lays the resulting SwipeLayout out at screen size so
 * child positions exist for hit tests. The tests cover the start and stop paths, opening and
 * closing the fan, switching tabs, and the header icon.
 */
package vn.dortalor.mapswipe.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.MapSwipePrefs;
import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.receiver.ReceverSCL;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeRecents;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeSearchMaps;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeTools;
import vn.dortalor.mapswipe.swipe.reciver.BootReceiver;
import vn.dortalor.mapswipe.swipe.services.SwipeService;
import vn.dortalor.mapswipe.swipe.view.AngleIndicatorView;
import vn.dortalor.mapswipe.swipe.view.AngleLayout;
import vn.dortalor.mapswipe.swipe.view.AngleView;
import vn.dortalor.mapswipe.swipe.view.CatchView;
import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

@RunWith(RobolectricTestRunner.class)
public class SwipeServiceTest {

    Application app;
    WindowManager windowManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        // Taken from the application context. Its shadow records every view the service adds or
        // removes.
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Every call builds a new service instance. The 1100 ms idle lets its posted startup work,
     * including the catch views, take effect.
     */
    ServiceController<SwipeService> start() {
        ServiceController<SwipeService> controller = Robolectric.buildService(SwipeService.class).create().startCommand(0, 1);
        idle(1100);
        return controller;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lists only the views currently attached, so a closed fan drops out of this list. The tests
     * use that to check closing.
     */
    List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    /**
     * Keeps the order the shadow lists the views in. swipeOpen relies on index 2 being the
     * bottom-right corner.
     */
    List<CatchView> catchViews() {
        List<CatchView> views = new ArrayList<>();
        for (View v : windows()) {
            if (v instanceof CatchView) views.add((CatchView) v);
        }
        return views;
    }

    static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, and meta state is 0. Coordinates are relative to
        // the view that receives the event.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Dispatching straight to the view bypasses any window, so the coordinates are never
        // offset by a window position.
        view.dispatchTouchEvent(event);
        // MotionEvent.obtain may return a pooled instance, so the event is recycled once it has
        // been dispatched.
        event.recycle();
    }

    /** Lays the overlay out at screen size, as its window would. */
    static void layOut(View view) {
        // The shadow WindowManager only stores added views and never measures them. Without this
        // call, getWidth and every child's bounds stay 0, and visibleTags and the drag maths would
        // see nothing.
        int w = view.getResources().getDisplayMetrics().widthPixels;
        int h = view.getResources().getDisplayMetrics().heightPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
    }

    /** Swipes in from the bottom-right corner over the given catch view. */
    SwipeLayout swipeOpen(SwipeService service) {
        // The down lands at (5, 5) inside the catch view. The move to (-300, -300) and the up at
        // (-400, -400) lie up and to the left of it, toward the screen's interior.
        CatchView corner = catchViews().get(2);
        touch(corner, MotionEvent.ACTION_DOWN, 5, 5);
        touch(corner, MotionEvent.ACTION_MOVE, -300, -300);
        touch(corner, MotionEvent.ACTION_UP, -400, -400);
        // Gives the opening 1000 ms of virtual time. The layout is fetched from the service only
        // after that, then laid out.
        idle(1000);
        SwipeLayout layout = service.getSwipeLayout();
        layOut(layout);
        return layout;
    }

    @Test
    public void startsWithNotificationAndCatchViewsAndStopsByBroadcast() {
        // at boot with swipe on, the boot receiver starts the service
        MapSwipePrefs.setToggle(app, true);
        // onReceive is called directly with the boot action. The toggle preference is set to on
        // first.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(SwipeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // the other swipe apps' start broadcast starts it too
        app.sendBroadcast(new Intent(new String("start_service")));
        // idle(0) runs the broadcast delivery that sendBroadcast queued on the main looper.
        idle(0);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SwipeService.class.getName(), started.getComponent().getClassName());
        // The started Intent must carry KEY_CONFICT as both the key and the value.
        assertEquals("KEY_CONFICT", started.getStringExtra("KEY_CONFICT"));

        ServiceController<SwipeService> controller = start();
        SwipeService service = controller.get();
        // The foreground notification id the service is expected to use.
        assertEquals(12301, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification's content intent is a PendingIntent. Its shadow gives back the Intent
        // it wraps.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MapsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("NOTI", tap.getStringExtra("NOTI"));
        assertEquals(3, catchViews().size());
        for (CatchView v : catchViews()) {
            // Every catch view reports state 2 right after start.
            assertEquals(2, v.getState());
        }

        app.sendBroadcast(new Intent(new String("stop_service")));
        idle(0);
        // In Robolectric, stopSelf only marks the service as stopped and does not run onDestroy.
        // That is why the test calls controller.destroy before checking that the catch views are
        // gone.
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Stopping by broadcast also turns the swipe toggle preference off.
        assertFalse(MapSwipePrefs.isToggleOn(app));
        controller.destroy();
        assertTrue(catchViews().isEmpty());
    }

    @Test
    public void edgeSwipeOpensTheFanAndHomeOrOutsideTapClosesIt() {
        SwipeService service = start().get();
        SwipeLayout layout = swipeOpen(service);
        AngleLayout angleLayout = SwipeLayout.getAngleLayout();
        assertTrue(windows().contains(layout));
        assertEquals(1f, angleLayout.getScaleX(), 0.01f);
        // One swipe leaves the counter stored as the string "1".
        assertEquals("1", unnamed.MetalkPrefs.getString(app, "total_swipe"));
        // the fan's and the corner's backgrounds measure at their own size in the full-screen layout
        int fanSize = unnamed.ScreenUtils.getScreenWidth(app) * 90 / 100, cornerSize = unnamed.ScreenUtils.getScreenWidth(app) * 12 / 100;
        View theme = layout.findViewById(R.id.angleViewTheme), corner = layout.findViewById(R.id.cornerThemeView);
        // All four sizes are compared in one string, so a failure shows every measured size at
        // once.
        assertEquals(fanSize + "x" + fanSize + " " + cornerSize + "x" + cornerSize, theme.getMeasuredWidth() + "x" + theme.getMeasuredHeight()
                + " " + corner.getMeasuredWidth() + "x" + corner.getMeasuredHeight());

        // Home closes it
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle(1000);
        assertFalse(windows().contains(layout));
        // angleLayout is the reference captured while the fan was open. It must now be scaled to
        // 0.
        assertEquals(0f, angleLayout.getScaleX(), 0.01f);

        // a tap far from the fan closes it too
        layout = swipeOpen(service);
        assertTrue(windows().contains(layout));
        // (10, 10) is the top-left of the full-screen layout, as far as possible from the
        // bottom-right fan.
        touch(layout, MotionEvent.ACTION_DOWN, 10, 10);
        touch(layout, MotionEvent.ACTION_UP, 10, 10);
        idle(1000);
        assertFalse(windows().contains(layout));
    }

    /** The tab whose items lie inside the fan's quarter. */
    static List<Object> visibleTags(AngleView fan) {
        // Items of other tabs remain children, rotated outside the fan's quarter. Only children
        // whose centre lies strictly inside the fan's bounds are kept.
        List<Object> tags = new ArrayList<>();
        for (int i = 0; i < fan.getChildCount(); i++) {
            View item = fan.getChildAt(i);
            float cx = (item.getLeft() + item.getRight()) / 2f;
            float cy = (item.getTop() + item.getBottom()) / 2f;
            if (cx > 0 && cx < fan.getWidth() && cy > 0 && cy < fan.getHeight()) tags.add(item.getTag());
        }
        return tags;
    }

    @Test
    public void turningTheFanOrTappingTheIndicatorSwitchesTabs() {
        SwipeService service = start().get();
        SwipeLayout layout = swipeOpen(service);
        AngleView fan = SwipeLayout.getAngleLayout().getAngleView();
        // The fan is on the right side and starts at index 0, showing recent items.
        assertTrue(fan.isRightPosition());
        assertEquals(0, fan.getCurrentIndex());
        for (Object tag : visibleTags(fan)) assertTrue(tag instanceof ItemSwipeRecents);

        // a tap on the indicator's third dot turns to the tools, with their titles and icons
        AngleIndicatorView indicator = layout.findViewById(R.id.angleIndicatorView);
        // The point lies at 0.75 of the indicator's shorter side from its bottom-right corner, at
        // 67.5 degrees. For a 100x100 indicator: r = 75, x ≈ 100 - 75*0.383 ≈ 71.3, and y ≈ 100 -
        // 75*0.924 ≈ 30.7.
        float r = Math.min(indicator.getWidth(), indicator.getHeight()) * 0.75f;
        double a = Math.toRadians(67.5);
        float x = indicator.getWidth() - (float) (r * Math.cos(a));
        float y = indicator.getHeight() - (float) (r * Math.sin(a));
        touch(indicator, MotionEvent.ACTION_DOWN, x, y);
        touch(indicator, MotionEvent.ACTION_UP, x, y);
        idle(400);
        // The tab change moved the children, so the layout is laid out again before their bounds
        // are read.
        layOut(layout);
        assertEquals(2, fan.getCurrentIndex());
        List<Object> tools = visibleTags(fan);
        // All nine tools must lie inside the quarter at once.
        assertEquals(9, tools.size());
        for (int i = 0; i < fan.getChildCount(); i++) {
            View item = fan.getChildAt(i);
            if (item.getTag() instanceof ItemSwipeTools) {
                assertFalse(((TextView) item.findViewById(R.id.tv_h_tile)).getText().toString().isEmpty());
                assertNotNull(((ImageView) item.findViewById(R.id.iv_h_icon)).getDrawable());
            }
        }

        // a drag on the fan (between its items) that turns it up from the bottom edge goes on to
        // the next tab, search maps
        int w = layout.getWidth(), h = layout.getHeight();
        float radius = fan.getWidth() * 0.66f;
        for (int deg = 5; deg <= 45; deg += 5) {
            double rad = Math.toRadians(deg);
            touch(layout, deg == 5 ? MotionEvent.ACTION_DOWN : deg == 45 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    w - radius * (float) Math.cos(rad), h - radius * (float) Math.sin(rad));
        }
        idle(1000);
        layOut(layout);
        // Turning up from the bottom edge moves from tab 2 to tab 1, the search tab, which shows
        // exactly two items.
        assertEquals(1, fan.getCurrentIndex());
        List<Object> tags = visibleTags(fan);
        assertEquals(2, tags.size());
        for (Object tag : tags) assertTrue(tag instanceof ItemSwipeSearchMaps);
        // The drag switched tabs without closing the fan.
        assertTrue(windows().contains(layout));
    }

    @Test
    public void headerIconOpensTheMap() {
        SwipeService service = start().get();
        SwipeLayout layout = swipeOpen(service);
        layout.findViewById(R.id.imageView_swipe_icon).performClick();
        idle(1000);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), intent.getComponent().getClassName());
        // The header icon both starts MapsActivity and removes the fan's window.
        assertFalse(windows().contains(layout));
    }
}
