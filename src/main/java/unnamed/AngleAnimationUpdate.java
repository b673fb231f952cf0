/*
 * Animates an angle indicator between two step positions of 11.25 degrees each while cross-fading
 * two of its dots through the view's color table, with the view's mode choosing the plain or the
 * reverse angle setter.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;

import vn.dortalor.mapswipe.swipe.view.AngleIndicatorView;

public class AngleAnimationUpdate implements ValueAnimator.AnimatorUpdateListener {
    final AngleIndicatorView indicatorView;
    final int to;
    final int from;
    final int dot1;
    final int dot2;

    public AngleAnimationUpdate(AngleIndicatorView indicatorView, int from, int to, int dot1, int dot2) {
        this.indicatorView = indicatorView;
        this.from = from;
        this.to = to;
        this.dot1 = dot1;
        this.dot2 = dot2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float v = (float) animation.getAnimatedValue();
        if (indicatorView.mode == 1) {
            // Moves linearly from from*11.25 to to*11.25; for example, from 2 to 4 at value 0.5
            // gives 22.5 + 22.5*0.5 = 33.75. Mode 2 adds 90 to the same path, and any other mode
            // leaves the angle alone while the dots still recolor.
            AngleIndicatorView.setAngle(indicatorView, from * 11.25f + (to - from) * 11.25f * v);
        } else if (indicatorView.mode == 2) {
            AngleIndicatorView.setReverseAngle(indicatorView, 90f + from * 11.25f - (from - to) * 11.25f * v);
        }

        // For values 0..1 this stays within 0..9: 0.5 gives 4 and 1 gives 9. dot2 takes the
        // mirrored entry 9 - index, so the color table needs at least ten entries.
        int colorIndex = (int) (v / 1.1f * 10f);
        AngleIndicatorView.getDots(indicatorView)[dot1].setColor(Color.parseColor(AngleIndicatorView.getColors(indicatorView)[colorIndex]));
        AngleIndicatorView.getDots(indicatorView)[dot2].setColor(Color.parseColor(AngleIndicatorView.getColors(indicatorView)[9 - colorIndex]));

        indicatorView.invalidate();
    }
}
