package vn.dortalor.mapswipe.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.DrivingModeController;
import vn.dortalor.mapswipe.R;

@RunWith(RobolectricTestRunner.class)
public class DrivingModeTest {

    @Test
    public void showsTheRouteTurnsDistanceAndSpeedAndExitRestoresTheStatusBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout top = new FrameLayout(activity);
        FrameLayout bottom = new FrameLayout(activity);
        root.addView(top, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(bottom, new LinearLayout.LayoutParams(-1, 0, 1));
        activity.setContentView(root);

        ArrayList<String> steps = new ArrayList<>(Arrays.asList(
                "Head <b>north</b> on <b>Main St</b>",
                "Turn <b>left</b> onto <b>Oak Ave</b>",
                "Continue straight to stay on <b>Oak Ave</b>"));
        boolean[] exited = {false};
        DrivingModeController controller = new DrivingModeController(activity);
        controller.setup(top, bottom);
        controller.setBottomListener(() -> {
            exited[0] = true;
            controller.stop();
        });
        controller.start();
        controller.setDirectionList(steps);
        controller.setDirection(steps.get(1));
        controller.setDistance(350.0);
        controller.setSpeed(42.5);
        controller.setBottomInfo("car", "12 min");

        assertEquals(ContextCompat.getColor(activity, R.color.color_theme_low), activity.getWindow().getStatusBarColor());
        assertEquals("Turn left onto Oak Ave", ((TextView) top.findViewById(R.id.information)).getText().toString());
        assertEquals(R.mipmap.straight_left_arrow,
                shadowOf(((ImageView) top.findViewById(R.id.cell_direction)).getDrawable()).getCreatedFromResId());
        assertEquals("350 m", ((TextView) top.findViewById(R.id.distance)).getText().toString());
        assertEquals("42.5", ((TextView) bottom.findViewById(R.id.speed)).getText().toString());
        assertEquals("12 min (car)", ((TextView) bottom.findViewById(R.id.titleText)).getText().toString());

        // the turn list shows every step of the route with its icon
        controller.hideTop();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = top.findViewById(R.id.routesScrollView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Head north on Main St", ((TextView) list.getChildAt(0).findViewById(R.id.tv_step)).getText().toString());
        assertEquals(R.drawable.ic_head_arrow,
                shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.icon_step)).getDrawable()).getCreatedFromResId());

        bottom.findViewById(R.id.exit_button).performClick();
        assertTrue(exited[0]);
        assertEquals(ContextCompat.getColor(activity, R.color.colorTheme), activity.getWindow().getStatusBarColor());
        assertNull(top.findViewById(R.id.information));
        assertNull(bottom.findViewById(R.id.exit_button));
    }
}
