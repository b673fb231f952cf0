/*
 * Puts a small touch-catching overlay window at a bottom corner of the screen and turns a drag
 * that starts on it into listener calls. The owner sets the listener, then calls configure and
 * attach; later configure calls take effect through refreshLayout, and detach removes the window.
 * Within a gesture, the down resets, each move reports progress, and the up or cancel reports the
 * last progress as opened or not.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * A small window at the screen edge that catches the swipe opening the fan. State 1 sits in the
 * bottom-left corner, state 2 in the bottom-right corner; x and y shift it from there.
 */
public class CatchView extends View {

    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private OnEdgeSlidingListener listener;
    private int state;
    /**
     * Raw screen coordinates, so the measured distance does not depend on where the window sits.
     */
    private float downX, downY;
    private float percent;

    public CatchView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY exists only from API 26; older systems get the older system
        // window type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        // Not focusable, so key input stays with the app beneath; no layout limits, so an offset
        // may push the window past the screen edge.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.format = PixelFormat.TRANSLUCENT;
    }

    public void setOnEdgeSlidingListener(OnEdgeSlidingListener listener) {
        this.listener = listener;
    }

    public void configure(int state, int x, int y, int width, int height) {
        this.state = state;
        // Any state but 1 anchors right; with RIGHT gravity, params.x counts inward from the right
        // edge.
        params.gravity = Gravity.BOTTOM | (state == 1 ? Gravity.LEFT : Gravity.RIGHT);
        params.x = x;
        params.y = y;
        params.width = width;
        params.height = height;
    }

    public void refreshLayout() {
        // Before attach the params only wait and attach applies them, because updating a view that
        // was never added would throw.
        if (getParent() != null) {
            windowManager.updateViewLayout(this, params);
        }
    }

    public void attach() {
        if (getParent() == null) {
            windowManager.addView(this, params);
        }
    }

    public void detach() {
        if (getParent() != null) {
            windowManager.removeView(this);
        }
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    public int getState() {
        return state;
    }

    /**
     * Down shows the collapsed fan, a move toward the screen scales it with the distance (a third of
     * the screen width opens it fully), and the release reports whether it went past half way.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                percent = 0;
                // The listener is called without a null check, so it must be set before the first
                // touch.
                listener.collapseSwipeLayout();
                break;
            case MotionEvent.ACTION_MOVE:
                float distance = (float) Math.hypot(event.getRawX() - downX, event.getRawY() - downY);
                // On a 1080-pixel-wide screen a full open is 360 px: a 180 px drag in any
                // direction gives 0.5, which counts as opened on release, and longer drags cap at
                // 1.
                percent = Math.min(1f, distance / (getResources().getDisplayMetrics().widthPixels / 3f));
                listener.onSwipeProgress(percent);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onEdgeSliding(this, percent >= 0.5f);
                break;
        }
        return true;
    }

    public interface OnEdgeSlidingListener {
        void onEdgeSliding(View view, boolean opened);

        void onSwipeProgress(float percent);

        void collapseSwipeLayout();
    }
}
