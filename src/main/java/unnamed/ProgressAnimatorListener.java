/*
 * Forwards each repeat of the progress animation to CircularProgress.handleAnimationRepeat for the
 * held view. Start, end and cancel events do nothing, so the animation must repeat for this
 * listener to have any effect.
 */
package unnamed;

import android.animation.Animator;

import vn.dortalor.mapswipe.map.CircularProgress;

public class ProgressAnimatorListener
implements Animator.AnimatorListener {
    final CircularProgress progress;

    public ProgressAnimatorListener(CircularProgress circularProgress) {
        this.progress = circularProgress;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        CircularProgress.handleAnimationRepeat(this.progress);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
