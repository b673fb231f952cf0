/*
 * Applies each animated value as both the X and Y scale of one view, then asks the angle view to
 * lay itself out again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import vn.dortalor.mapswipe.swipe.view.AngleView;

public class AngleScaleUpdater implements ValueAnimator.AnimatorUpdateListener {
    final View v;
    final AngleView angleView;

    public AngleScaleUpdater(AngleView angleView, View v) {
        this.angleView = angleView;
        this.v = v;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (float) animation.getAnimatedValue();
        v.setScaleX(scale);
        v.setScaleY(scale);
        angleView.requestLayout();
    }
}
