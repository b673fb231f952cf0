package unnamed;

import android.animation.Animator;

import vn.dortalor.mapswipe.swipe.view.AngleLayout;

/**
 * Ends an open or close animation of the angle layout: animating is allowed again, and a finished
 * close tells the on/off listener to take the swipe away.
 */
public class AngleAnimatorListener implements Animator.AnimatorListener {
    final AngleLayout angleLayout;

    public AngleAnimatorListener(AngleLayout angleLayout) {
        this.angleLayout = angleLayout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AngleLayout.setCanAnimate(angleLayout, true);
        if (AngleLayout.getAnimDirection(angleLayout) == 1 && angleLayout.onOffListener != null) {
            angleLayout.onOffListener.onSwitch();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        AngleLayout.setCanAnimate(angleLayout, true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
