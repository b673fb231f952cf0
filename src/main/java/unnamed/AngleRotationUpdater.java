/*
 * Animation listener that sets the angle view's angle to each animated value, keeps it below three
 * full turns, and redraws the view.
 */
package unnamed;

import android.animation.ValueAnimator;

import vn.dortalor.mapswipe.swipe.view.AngleView;

public class AngleRotationUpdater implements ValueAnimator.AnimatorUpdateListener {
    final AngleView angleView;

    public AngleRotationUpdater(AngleView angleView) {
        this.angleView = angleView;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        AngleView.setAngle(angleView, value);
        // Java's % keeps the sign: 1200 becomes 120, 700 stays 700, and -100 stays -100.
        AngleView.setAngle(angleView, AngleView.getAngle(angleView) % 1080.0f);
        AngleView.redraw(angleView);
    }
}
