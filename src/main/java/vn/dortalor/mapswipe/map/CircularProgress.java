package vn.dortalor.mapswipe.map;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import unnamed.GlobalAngleProperty;
import unnamed.ProgressAnimatorListener;
import unnamed.SweepAngleProperty;
import vn.dortalor.mapswipe.R;

/**
 * Spinning arc shown while a result photo loads. The whole arc turns with the global angle; its
 * length grows and shrinks with the sweep angle, switching direction at each repeat.
 */
public class CircularProgress extends View {
    private static final float MIN_SWEEP_ANGLE = 30f;
    private final RectF bounds = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ObjectAnimator globalAngleAnimator;
    private ObjectAnimator sweepAngleAnimator;
    private boolean modeAppearing = true;
    private float currentGlobalAngle;
    private float currentSweepAngle;
    private float currentGlobalAngleOffset;

    public CircularProgress(Context context) {
        this(context, null);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.colorTheme));

        globalAngleAnimator = ObjectAnimator.ofFloat(this, new GlobalAngleProperty(this, Float.class, "angle"), 360f);
        globalAngleAnimator.setInterpolator(new LinearInterpolator());
        globalAngleAnimator.setDuration(2000);
        globalAngleAnimator.setRepeatMode(ValueAnimator.RESTART);
        globalAngleAnimator.setRepeatCount(ValueAnimator.INFINITE);

        sweepAngleAnimator = ObjectAnimator.ofFloat(this, new SweepAngleProperty(this, Float.class, "arc"), 360f - MIN_SWEEP_ANGLE * 2);
        sweepAngleAnimator.setInterpolator(new DecelerateInterpolator());
        sweepAngleAnimator.setDuration(600);
        sweepAngleAnimator.setRepeatMode(ValueAnimator.RESTART);
        sweepAngleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sweepAngleAnimator.addListener(new ProgressAnimatorListener(this));
    }

    /**
     * Each repeat flips between a growing and a shrinking arc; a new growth starts where the last
     * shrink ended.
     */
    public static void handleAnimationRepeat(CircularProgress progress) {
        progress.modeAppearing = !progress.modeAppearing;
        if (progress.modeAppearing) {
            progress.currentGlobalAngleOffset = (progress.currentGlobalAngleOffset + MIN_SWEEP_ANGLE * 2) % 360;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        globalAngleAnimator.start();
        sweepAngleAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        globalAngleAnimator.cancel();
        sweepAngleAnimator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, w - inset, h - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startAngle = currentGlobalAngle - currentGlobalAngleOffset;
        float sweepAngle = currentSweepAngle;
        if (modeAppearing) {
            sweepAngle += MIN_SWEEP_ANGLE;
        } else {
            startAngle += sweepAngle;
            sweepAngle = 360 - sweepAngle - MIN_SWEEP_ANGLE;
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
    }

    public float getCurrentGlobalAngle() {
        return currentGlobalAngle;
    }

    public void setCurrentGlobalAngle(float currentGlobalAngle) {
        this.currentGlobalAngle = currentGlobalAngle;
        invalidate();
    }

    public float getCurrentSweepAngle() {
        return currentSweepAngle;
    }

    public void setCurrentSweepAngle(float currentSweepAngle) {
        this.currentSweepAngle = currentSweepAngle;
        invalidate();
    }
}
