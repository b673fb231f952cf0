/*
 * Launches the app under Robolectric with native graphics, starting from the intent the package
 * manager gives for launching it. It follows each activity that finishes itself to the next
 * activity it started, for as long as the intent stays in the app's package. The activity that
 * stays open is drawn into a bitmap and saved as a PNG. Its visible texts are written out depth
 * first in view order, after its class name.
 */
package vn.dortalor.mapswipe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import server.MapServer;
import unnamed.MapSwipePrefs;

/**
 * Starts the replacement server of stubs/ and the app under Robolectric from the launcher intent
 * the manifest declares, follows the
 * screens it opens by itself, and leaves what the last one shows under target/start/: screen.png
 * and the texts it shows in texts.txt. Run it with the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the replacement server stands in for the web services, and the app's setting points at it
        MapSwipePrefs.setServer(app, MapServer.start(0, "stubs/server/places.tsv", "local-nearby-key"));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The walk stops at a null intent, at one with no component, or at one that names another
        // package, since only the app's own activities can be built here.
        while (intent != null && intent.getComponent() != null
                && intent.getComponent().getPackageName().equals(app.getPackageName())) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the activity through create, start and resume, and the idle call then
            // runs whatever those steps posted.
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Only an activity that is finishing hands over to the next intent it started; one
            // that stays open ends the loop and becomes the captured screen.
            intent = activity.isFinishing() ? shadowOf(activity).getNextStartedActivity() : null;
        }
        File out = new File("target/start");
        out.mkdirs();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and the view draws itself into it
        // through a Canvas.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter texts = new PrintWriter(new File(out, "texts.txt"), "UTF-8")) {
            texts.println(activity.getClass().getName());
            writeTexts(root, texts);
        }
        System.out.println("Started " + activity.getClass().getName() + "; screen under " + out.getAbsolutePath());
    }

    static void writeTexts(View view, PrintWriter texts) {
        // A view that is not shown, or has no visible area on screen, is skipped together with all
        // of its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out; buttons and edit fields are TextViews too, so their texts are
        // listed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
