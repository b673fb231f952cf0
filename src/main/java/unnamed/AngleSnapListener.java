/*
 * When the angle animation ends, converts the angle to a quarter-turn index and snaps the view
 * left or right according to its current direction.
 */
package unnamed;

import android.animation.Animator;

import vn.dortalor.mapswipe.swipe.view.AngleView;

public class AngleSnapListener implements Animator.AnimatorListener {
    final AngleView angleView;

    public AngleSnapListener(AngleView angleView) {
        this.angleView = angleView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The cast truncates toward zero: 250 gives 2 and -100 gives -1. If neither direction is
        // set, no snap happens.
        int from = (int) (AngleView.getAngle(angleView) / 90.0f);
        if (angleView.isLeftDirection()) {
            AngleView.snapLeft(angleView, from);
        } else if (angleView.isRightDirection()) {
            AngleView.snapRight(angleView, from);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
