/*
 * Reacts to the end of the dialog's hide animation by hiding the content view and then handing the
 * final close to a DismissRunnable.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class DialogAnimationListener implements Animation.AnimationListener
{
    final ShowAllSuggestionDialog dialog;

    DialogAnimationListener(ShowAllSuggestionDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        this.dialog.contentView.setVisibility(View.GONE);
        // Posting defers the close to a later pass of the view's message queue, so it runs after
        // this callback has returned.
        this.dialog.contentView.post(new DismissRunnable(this));
    }
}
