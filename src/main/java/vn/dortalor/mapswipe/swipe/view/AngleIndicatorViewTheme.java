/*
 * Draws a ring-shaped angle indicator from three concentric arcs that follow a paged scroll. The
 * constructor reads the center and radii from dimension resources. onMeasure lays out the three
 * bounding rectangles for the current positionState. onDraw strokes the arcs from arcAngle1 in
 * state 1 or arcAngle2 in state 2, and other states draw nothing. During scrolling, updateAngles
 * recomputes the angle for the current state and invalidates, so the next onDraw uses the new
 * value.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import vn.dortalor.mapswipe.R;

public class AngleIndicatorViewTheme extends PositionStateView {
    private int centerX, centerY;
    private float smallRadius, middleRadius, largeRadius;
    private RectF smallRect = new RectF(), middleRect = new RectF(), largeRect = new RectF();
    /**
     * Every angle below is built from this step; 11.25 is one sixteenth of 180 degrees.
     */
    private float angleStep = 11.25f;
    private float arcAngle1 = angleStep;
    /**
     * Starts at 11.25 * 5 + 90 = 146.25, which onDraw offsets by a further 90.
     */
    private float arcAngle2 = angleStep * 5f + 90;

    private int arcColor;
    private Paint strokePaint = new Paint();
    private Paint indicatorPaint;

    public AngleIndicatorViewTheme(Context context) {
        this(context, null);
    }

    public AngleIndicatorViewTheme(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleIndicatorViewTheme(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcColor = getResources().getColor(R.color.indicator_arc);

        strokePaint.setAntiAlias(true);
        strokePaint.setColor(arcColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(20f);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(arcColor);
        indicatorPaint.setStyle(Paint.Style.STROKE);

        centerX = getResources().getDimensionPixelSize(R.dimen.indicator_center);
        centerY = getResources().getDimensionPixelSize(R.dimen.indicator_center);
        smallRadius = getResources().getDimensionPixelSize(R.dimen.indicator_small_radius);
        largeRadius = getResources().getDimensionPixelSize(R.dimen.indicator_large_radius);
        // Midpoint of the band; for example, radii 40 and 80 give 60. Because the indicator stroke
        // is largeRadius - smallRadius wide, a stroke centred here fills exactly the band between
        // the small and large circles.
        middleRadius = smallRadius + (largeRadius - smallRadius) / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The rectangles are rebuilt only here, so they match the positionState of the last
        // measure pass. In state 1 the circles are centred on x = 0, the left edge, so only their
        // right half can show.
        if (positionState == 1) {
            smallRect.left = -smallRadius;
            smallRect.top = centerY - smallRadius;
            smallRect.right = smallRadius;
            smallRect.bottom = centerY + smallRadius;

            largeRect.left = -largeRadius;
            largeRect.top = centerY - largeRadius;
            largeRect.right = largeRadius;
            largeRect.bottom = centerY + largeRadius;

            middleRect.left = -middleRadius;
            middleRect.top = centerY - middleRadius;
            middleRect.right = middleRadius;
            middleRect.bottom = centerY + middleRadius;

            indicatorPaint.setStrokeWidth(largeRadius - smallRadius);
        } else if (positionState == 2) {
            smallRect.left = centerX - smallRadius;
            smallRect.top = centerY - smallRadius;
            smallRect.right = centerX + smallRadius;
            smallRect.bottom = centerY + smallRadius;

            largeRect.left = centerX - largeRadius;
            largeRect.top = centerY - largeRadius;
            largeRect.right = centerX + largeRadius;
            largeRect.bottom = centerY + largeRadius;

            middleRect.left = centerX - middleRadius;
            middleRect.top = centerY - middleRadius;
            middleRect.right = centerX + middleRadius;
            middleRect.bottom = centerY + middleRadius;

            indicatorPaint.setStrokeWidth(largeRadius - smallRadius);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (positionState == 1) {
            // Android measures arc angles clockwise from 3 o'clock, so 270 is straight up. At the
            // initial arcAngle1 of 11.25, this arc starts at 287.65 and sweeps 9.25 degrees.
            canvas.drawArc(smallRect, 270f + arcAngle1 + 6.4f, angleStep * 1f - 2f, false, strokePaint);
            canvas.drawArc(largeRect, 270f + arcAngle1 + 3.15f, angleStep * 2f - 6.15f, false, strokePaint);
            canvas.drawArc(middleRect, 270f + arcAngle1, angleStep * 2f, false, indicatorPaint);
        } else if (positionState == 2) {
            // At the initial arcAngle2 of 146.25, this arc starts at 245.55 and sweeps 6.25
            // degrees.
            canvas.drawArc(smallRect, 90f + arcAngle2 + 9.3f, angleStep * 1f - 5f, false, strokePaint);
            canvas.drawArc(largeRect, 90f + arcAngle2 + 6.4f, angleStep * 1.1f - 0.5f, false, strokePaint);
            canvas.drawArc(middleRect, 90f + arcAngle2 + 3f, angleStep * 1.8f - 1.7f, false, indicatorPaint);
        }
    }

    @Override
    public void setPositionState(int state) {
        super.setPositionState(state);
    }

    // Recomputes the arc start angle for the given page position and scroll offset.
    public void updateAngles(int position, float positionOffset) {
        if (positionState == 1) {
            if (position == 0) {
                // The offset runs from 0 to 1 across a page, so this goes from 371.25 at offset 0
                // down to 56.25 at offset 1, more than a full turn.
                arcAngle1 = 28 * angleStep * (1 - positionOffset) + 5 * angleStep;
            } else if (position == 1) {
                arcAngle1 = 2 * angleStep * (1 - positionOffset) + angleStep;
            } else if (position == 2) {
                arcAngle1 = 2 * angleStep * (1 - positionOffset) + 3 * angleStep;
            }
        } else if (positionState == 2) {
            if (position == 0) {
                arcAngle2 = 90 + 3 * angleStep + 2 * angleStep * (1 - positionOffset);
            } else if (position == 1) {
                if (positionOffset < 0.5) {
                    // Before halfway the angle also swings back by up to 180 degrees: offset 0
                    // gives 101.25, and offset 0.25 gives 78.75 + 16.875 - 45 = 50.625.
                    arcAngle2 = 90 - angleStep + 2 * angleStep * (1 - positionOffset) - 180 * positionOffset;
                } else {
                    // From halfway on: offset 0.5 gives 146.25 + 11.25 + 90 = 247.5, and offset 1
                    // gives 146.25, the initial arcAngle2.
                    arcAngle2 = 90 + 5 * angleStep + 2 * angleStep * (1 - positionOffset) + 180 * (1 - positionOffset);
                }
            } else if (position == 2) {
                arcAngle2 = 90 + angleStep + 2 * angleStep * (1 - positionOffset);
            }
        }

        // Only schedules a redraw; the rectangles stay as the last measure pass left them.
        invalidate();
    }
}
