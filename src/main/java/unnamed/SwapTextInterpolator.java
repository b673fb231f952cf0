/*
 * Swaps the origin and destination texts partway through an animation while keeping the timing
 * linear, since each input fraction is returned unchanged. The view's swapped flag limits the swap
 * to once per run, and SwapAnimationListener clears it when the animation ends.
 */
package unnamed;

import android.util.Log;
import android.view.animation.Interpolator;

import vn.dortalor.mapswipe.map.CustomViewGroupDirectMapTop;

public class SwapTextInterpolator
implements Interpolator {
    final CustomViewGroupDirectMapTop view;

    public SwapTextInterpolator(CustomViewGroupDirectMapTop customViewGroupDirectMapTop) {
        this.view = customViewGroupDirectMapTop;
    }

    @Override
    public float getInterpolation(float f) {
        Log.d("test", "" + f);
        // Swap the two texts once, when the animation passes 70%
        if (f >= 0.7f && !CustomViewGroupDirectMapTop.isSwapped(this.view)) {
            // The flag is set first, so later fractions in the same run fail the check. Example:
            // fractions 0.5, 0.72 and 0.9 cause a swap only at 0.72.
            CustomViewGroupDirectMapTop.setSwapped(this.view, true);
            String destination = CustomViewGroupDirectMapTop.getDestinationText(this.view).getText().toString();
            String origin = CustomViewGroupDirectMapTop.getOriginText(this.view).getText().toString();
            CustomViewGroupDirectMapTop.getOriginText(this.view).setText(destination);
            CustomViewGroupDirectMapTop.getDestinationText(this.view).setText(origin);
        }
        return f;
    }
}
