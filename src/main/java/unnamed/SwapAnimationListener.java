/*
 * Finishes a swap animation of the origin and destination texts. It clears the swapped flag that
 * SwapTextInterpolator sets, so the next animation can swap again, then tells the view's listener
 * that the transport changed.
 */
package unnamed;

import android.view.animation.Animation;

import vn.dortalor.mapswipe.map.CustomViewGroupDirectMapTop;

public class SwapAnimationListener
implements Animation.AnimationListener {
    final CustomViewGroupDirectMapTop view;

    public SwapAnimationListener(CustomViewGroupDirectMapTop customViewGroupDirectMapTop) {
        this.view = customViewGroupDirectMapTop;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        CustomViewGroupDirectMapTop.setSwapped(this.view, false);
        this.view.listener.onTransportChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
