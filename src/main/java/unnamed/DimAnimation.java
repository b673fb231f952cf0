/*
 * Fades the dialog's window by setting the window alpha from the animation's progress on every
 * frame.
 */
package unnamed;

import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class DimAnimation extends Animation
{
    final ShowAllSuggestionDialog dialog;

    DimAnimation(ShowAllSuggestionDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        WindowManager.LayoutParams params = this.dialog.getWindow().getAttributes();
        // Alpha falls as time rises: at interpolated time 0.25 the window alpha is 0.75, and at
        // the end it is 0.
        params.alpha = 1 - interpolatedTime;
        this.dialog.getWindow().setAttributes(params);
    }
}
