/*
 * Wraps the window manager to show a full-screen overlay view at a given position. The window type
 * is chosen by platform level, and the flags let input pass to other windows. Only the
 * three-argument constructor sets up the window manager; with the empty one, isAttached is false
 * and both add and remove do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public class OverlayWindow {
    private WindowManager.LayoutParams params;
    private WindowManager windowManager;

    public OverlayWindow() {

    }

    public OverlayWindow(int x, int y, Context context) {
        this.params = new WindowManager.LayoutParams();

        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Android O and later accept only the application overlay type; older levels fall back to
        // the error or toast window types.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            this.params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }


        this.params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.params.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch-modal, so the overlay takes no key input and touches outside
        // it reach the windows behind. No-limits lets the overlay extend past the screen edges.
        this.params.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        this.params.gravity = Gravity.TOP | Gravity.LEFT;

        // With top-left gravity, x and y are pixel offsets from the screen's top-left corner.
        this.params.x = x;
        this.params.y = y;
        this.params.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.params.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * Only checks that a window manager exists, not whether any view is currently added.
     */
    public boolean isAttached() {
        if (windowManager != null)
            return true;
        else
            return false;
    }

    public void addOverlay(View view) {
        // The parent check stops the same view from being added twice, which the window manager
        // would reject.
        if (isAttached() && view.getParent() == null) {
            windowManager.addView(view, this.params);
        }
    }

    /**
     * True whenever the view has any parent, whichever window or layout it belongs to.
     */
    public boolean isShown(View view) {
        if (isAttached()) {
            if (view.getParent() != null) {
                return true;
            }
            return false;
        }
        return false;
    }

    public void removeOverlay(View view) {
        if (isAttached() && view.getParent() != null) {
            windowManager.removeView(view);
        }
    }
}
