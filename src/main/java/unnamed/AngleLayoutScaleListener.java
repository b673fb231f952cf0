/*
 * Forwards each animation frame's value first to the layout's on/off listener as progress, then
 * applies it as the layout's scale.
 */
package unnamed;

import android.animation.ValueAnimator;

import vn.dortalor.mapswipe.swipe.view.AngleLayout;

public class AngleLayoutScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final AngleLayout angleLayout;

    public AngleLayoutScaleListener(AngleLayout angleLayout) {
        this.angleLayout = angleLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float v = (float) animation.getAnimatedValue();
        angleLayout.onOffListener.onProgressChanged(v);
        angleLayout.setAngleLayoutScale(v);
    }
}
