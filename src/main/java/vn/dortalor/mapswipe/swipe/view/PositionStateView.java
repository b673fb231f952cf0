/*
 * Plain view that records an integer position state, starting at 1, and redraws itself each time
 * the state is set. isFirstState and isSecondState compare it with 1 and 2, so any other stored
 * value makes both return false.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PositionStateView extends View {

    public int positionState = 1;

    public PositionStateView(Context context) {
        this(context, null);
    }

    public PositionStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PositionStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPositionState(int s) {
        this.positionState = s;
        invalidate();
    }

    public boolean isFirstState() {
        return positionState == 1;
    }

    public boolean isSecondState() {
        return positionState == 2;
    }
}
