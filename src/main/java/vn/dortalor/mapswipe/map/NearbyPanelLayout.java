/*
 * Wraps the sliding-up panel so callers can turn off its touch interception with one flag. While
 * the flag is set, onInterceptTouchEvent returns false before the library's own check runs, so
 * child views get the events. The flag stays as set until the caller clears it.
 */
package vn.dortalor.mapswipe.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The nearby panel: the sliding-up panel the map screen's callers use, with setCheckTouchClick,
 * which the library does not have: while it is set the panel does not take touches, so the tap
 * that collapsed it is not read as a drag.
 */
public class NearbyPanelLayout extends SlidingUpPanelLayout {
    /**
     * False by default, so the panel behaves as the library's until setCheckTouchClick(true) is
     * called.
     */
    private boolean checkTouchClick;

    public NearbyPanelLayout(Context context) {
        super(context);
    }

    public NearbyPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearbyPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCheckTouchClick(boolean checkTouchClick) {
        this.checkTouchClick = checkTouchClick;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips super entirely while the flag is set, so the library's
        // interception logic is not run for those events at all.
        return !checkTouchClick && super.onInterceptTouchEvent(ev);
    }
}
