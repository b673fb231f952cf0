/*
 * Layout container that records an integer position state, starting at 1, and requests a new
 * layout pass whenever the state is set. Callers read the raw value or test it against 1 and 2.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class PositionStateViewGroup extends ViewGroup {

    private int positionState = 1;

    public PositionStateViewGroup(Context context) {
        super(context);
    }

    public PositionStateViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PositionStateViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Places no children, so a state change only leads to a measure pass and this empty layout
     * step.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    /**
     * The value is stored without a range check, and any value other than 1 or 2 makes both state
     * tests false.
     */
    public void setPositionState(int s) {
        this.positionState = s;
        requestLayout();
    }

    public int getPositionState() {
        return positionState;
    }

    public boolean isFirstState() {
        return positionState == 1;
    }

    public boolean isSecondState() {
        return positionState == 2;
    }
}
