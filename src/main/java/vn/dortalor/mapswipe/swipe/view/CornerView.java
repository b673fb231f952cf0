/*
 * Adds a tap callback to PositionStateView. Every event still goes to the base class first, and a
 * release inside the view's bounds then calls the listener.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The touch area over the corner circle of the fan: a tap on it raises onCornerClick.
 */
public class CornerView extends PositionStateView {

    private OnCornerListener cornerListener;

    public CornerView(Context context) {
        this(context, null);
    }

    public CornerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCornerListener(OnCornerListener listener) {
        this.cornerListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // getX and getY are view-local, so a release after the finger slid off the view is not a
        // tap; with no listener set, no tap is raised.
        if (event.getAction() == MotionEvent.ACTION_UP && cornerListener != null
                && event.getX() >= 0 && event.getX() <= getWidth() && event.getY() >= 0 && event.getY() <= getHeight()) {
            cornerListener.onCornerClick();
        }
        return true;
    }

    public interface OnCornerListener {
        void onCornerClick();
    }
}
