/*
 * Indeterminate spinner drawn as one stroked arc. Two endlessly repeating ObjectAnimators drive it
 * through property objects: one turns currentGlobalAngle towards 360 over 2 s, the other moves
 * currentSweepAngle towards 300 over 600 ms. Each setter invalidates the view so onDraw redraws
 * it. handleAnimationRepeat switches between the growing and shrinking phases, and onDraw combines
 * the three angles into a single arc. The animators run only while the view is attached to a
 * window.
 */
package vn.dortalor.mapswipe.map;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import unnamed.GlobalAngleProperty;
import unnamed.ProgressAnimatorListener;
import unnamed.SweepAngleProperty;

/**
 * Spinning arc shown while a nearby result's photo loads: the whole arc turns (global angle) while
 * its length grows and shrinks (sweep angle); each sweep cycle moves the arc's start on.
 */
public class CircularProgress extends View {
    /**
     * Shortest arc in degrees. It is added while growing and held back while shrinking, so the arc
     * never vanishes. The sweep animator's end value 300 = 360 − 2·30 keeps the arc between 30°
     * and 330°.
     */
    private static final float MIN_SWEEP = 30f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ObjectAnimator globalAnimator;
    private ObjectAnimator sweepAnimator;
    private float currentGlobalAngle;
    private float currentSweepAngle;
    private float currentGlobalAngleOffset;
    private boolean appearing;

    public CircularProgress(Context context) {
        this(context, null);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width of 4 dp in pixels; for example, density 2 gives an 8 px stroke.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
        globalAnimator = ObjectAnimator.ofFloat(this, new GlobalAngleProperty(this, Float.class, "angle"), 360f);
        globalAnimator.setInterpolator(new LinearInterpolator());
        globalAnimator.setDuration(2000);
        globalAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // The linear interpolator is set only on the global animator, so the sweep keeps
        // ObjectAnimator's default easing.
        sweepAnimator = ObjectAnimator.ofFloat(this, new SweepAngleProperty(this, Float.class, "arc"), 360f - MIN_SWEEP * 2);
        sweepAnimator.setDuration(600);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sweepAnimator.addListener(new ProgressAnimatorListener(this));
    }

    /** Each sweep cycle: the arc switches between growing and shrinking, its start moving on. */
    public static void handleAnimationRepeat(CircularProgress progress) {
        progress.appearing = !progress.appearing;
        if (progress.appearing) {
            // Advances 60° each time growing starts, wrapping at 360 (300 + 60 becomes 0), which
            // keeps the arc's start continuous. At the end of shrinking (s = 300) the start is g −
            // off + 300. At the start of growing with the new offset it is g − (off + 60), the
            // same angle modulo 360.
            progress.currentGlobalAngleOffset = (progress.currentGlobalAngleOffset + MIN_SWEEP * 2) % 360;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starting here and cancelling in onDetachedFromWindow ties the infinite animators, which
        // refer to this view, to the window's lifetime.
        globalAnimator.start();
        sweepAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        globalAnimator.cancel();
        sweepAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A stroke is centred on its path, so half its width is inset on every side; otherwise the
        // outer half would be clipped at the view's edges.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, w - inset, h - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = currentGlobalAngle - currentGlobalAngleOffset;
        float sweep = currentSweepAngle;
        // Growing: the start follows the rotation and the length runs from 30° to 330°. Shrinking:
        // the start moves forward by the sweep while the length falls. For example, s = 100 gives
        // start g − off + 100 and length 360 − 100 − 30 = 230.
        if (appearing) {
            sweep += MIN_SWEEP;
        } else {
            start = start + sweep;
            sweep = 360 - sweep - MIN_SWEEP;
        }
        // useCenter false draws only the outline arc, not a pie wedge from the centre.
        canvas.drawArc(bounds, start, sweep, false, paint);
    }

    public float getCurrentGlobalAngle() {
        return currentGlobalAngle;
    }

    public void setCurrentGlobalAngle(float angle) {
        currentGlobalAngle = angle;
        invalidate();
    }

    public float getCurrentSweepAngle() {
        return currentSweepAngle;
    }

    public void setCurrentSweepAngle(float angle) {
        currentSweepAngle = angle;
        invalidate();
    }
}
