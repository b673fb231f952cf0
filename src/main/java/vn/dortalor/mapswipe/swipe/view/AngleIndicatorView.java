/*
 * Draws three dots on an arc around the bottom corner and a ring marker at angle, mirrored into
 * the right corner in mode 2. updateIndicator follows a turn from the tab being left and its
 * progress, moving the marker and recolouring the dots when the nearest tab changes. setCurrent
 * animates a jump through AngleAnimationUpdate. The static setAngle, setReverseAngle, getDots and
 * getColors expose that state to code outside. A tap near the ring picks a tab and reports it
 * through OnChangeListener.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.AngleAnimationUpdate;

/**
 * The three tab dots on the ring in the fan's corner. Dot i sits at 22.5 * (i + 1) degrees from
 * the bottom edge, i.e. at step 2 * i + 2 of 11.25 degrees. A tap on a dot reports its index; a
 * change of the current tab animates the marker and the dot colours (AngleAnimationUpdate).
 */
public class AngleIndicatorView extends PositionStateView {

    private static final int COUNT = 3;
    /**
     * 1 while the fan is in the left corner, 2 in the right one.
     */
    public int mode = 1;
    /**
     * Marker position in degrees; in mode 2 it carries 90 more (setReverseAngle).
     */
    private float angle = 22.5f;
    /**
     * Index of the highlighted tab, 0 to 2.
     */
    private int current = 0;
    /**
     * One paint per dot; dot i is drawn with dots[i] and only its colour changes.
     */
    private Paint[] dots = new Paint[COUNT];
    /**
     * Hollow white ring drawn at the marker angle.
     */
    private Paint markerPaint = new Paint();
    /**
     * From the current-tab colour (0) to the other tabs' colour (9).
     */
    private String[] colors = {"#FFFFFFFF", "#FFEEEEEE", "#FFDDDDDD", "#FFCCCCCC", "#FFBBBBBB",
            "#FFAAAAAA", "#FF999999", "#FF888888", "#FF777777", "#FF666666"};
    /**
     * A tap only selects a tab while this is set.
     */
    private OnChangeListener changeListener;

    public AngleIndicatorView(Context context) {
        this(context, null);
    }

    public AngleIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Dot 0 starts as the current one with colors[0]; the others take colors[9].
        for (int i = 0; i < COUNT; i++) {
            dots[i] = new Paint();
            dots[i].setAntiAlias(true);
            dots[i].setColor(Color.parseColor(colors[i == 0 ? 0 : 9]));
        }
        markerPaint.setAntiAlias(true);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(4f);
        markerPaint.setColor(Color.WHITE);
    }

    public static void setAngle(AngleIndicatorView view, float angle) {
        view.angle = angle;
    }

    public static void setReverseAngle(AngleIndicatorView view, float angle) {
        view.angle = angle;
    }

    public static Paint[] getDots(AngleIndicatorView view) {
        return view.dots;
    }

    public static String[] getColors(AngleIndicatorView view) {
        return view.colors;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public void setPositionState(int s) {
        super.setPositionState(s);
        mode = s;
        // Recomputes the marker for the new corner from current: mode 2 with current 1 gives 90 +
        // 4 * 11.25 = 135.
        angle = (mode == 2 ? 90f : 0f) + (2 * current + 2) * 11.25f;
    }

    /**
     * Moves the marker from the current dot to the given one in 300 ms.
     */
    public void setCurrent(int index) {
        // current changes at once, before the marker moves; the old value is kept so the animation
        // can start from it.
        int from = current;
        current = index;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        // Steps, not degrees, are passed: from tab 0 to tab 2 they are 2 and 6, i.e. 22.5 and 67.5
        // degrees.
        animator.addUpdateListener(new AngleAnimationUpdate(this, 2 * from + 2, 2 * index + 2, from, index));
        animator.start();
    }

    /**
     * Follows the fan while it turns: index is the tab it leaves, progress how far it has turned
     * toward the next one.
     */
    public void updateIndicator(int index, float progress) {
        // Example: leaving tab 1 halfway (progress 0.5) gives (2 + 2 + 1) * 11.25 = 56.25 degrees,
        // between dot 1 at 45 and dot 2 at 67.5.
        float step = (2 * index + 2 + 2 * progress) * 11.25f;
        angle = (mode == 2 ? 90f : 0f) + step;
        // Rounding moves the highlight at the halfway point, and the modulo wraps past the last
        // tab: leaving tab 2 with progress 0.7 gives (2 + 1) % 3 = 0.
        int near = (index + Math.round(progress)) % COUNT;
        // Colours are set again only when the nearest tab changes, not on every frame.
        if (near != current) {
            current = near;
            for (int i = 0; i < COUNT; i++) {
                dots[i].setColor(Color.parseColor(colors[i == current ? 0 : 9]));
            }
        }
        invalidate();
    }

    private float radius() {
        // On a 200 x 200 view the radius is 150 px.
        return Math.min(getWidth(), getHeight()) * 0.75f;
    }

    private float pointX(double degrees, float r) {
        float dx = (float) (r * Math.cos(Math.toRadians(degrees)));
        // In mode 2, x is counted from the right edge, which mirrors the arc into the right
        // corner.
        return mode == 2 ? getWidth() - dx : dx;
    }

    private float pointY(double degrees, float r) {
        // y is counted upward from the bottom edge.
        return getHeight() - (float) (r * Math.sin(Math.toRadians(degrees)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = radius();
        // With r = 150 each dot is 12.5 px in radius, and the marker ring is 1.6 times that.
        float dotRadius = r / 12f;
        for (int i = 0; i < COUNT; i++) {
            double degrees = (i + 1) * 22.5;
            canvas.drawCircle(pointX(degrees, r), pointY(degrees, r), dotRadius, dots[i]);
        }
        // The 90 that mode 2 adds to angle is taken off again, because pointX already does the
        // mirroring.
        double marker = angle - (mode == 2 ? 90f : 0f);
        canvas.drawCircle(pointX(marker, r), pointY(marker, r), dotRadius * 1.6f, markerPaint);
    }

    /**
     * A tap near a dot selects its tab; touches elsewhere are left to the views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is turned into the same corner-based coordinates that pointX and pointY use,
        // so distance and angle line up with the drawn dots.
        float x = mode == 2 ? getWidth() - event.getX() : event.getX();
        float y = getHeight() - event.getY();
        float r = radius();
        double distance = Math.hypot(x, y);
        // Only a band from half to 1.3 times the radius counts. With r = 150 that is 75 to 195 px
        // from the corner; a touch outside returns false so the views beneath get it.
        if (distance < r / 2 || distance > r * 1.3f) {
            return false;
        }
        // Down and move events inside the band are consumed, but only the up selects.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            double degrees = Math.toDegrees(Math.atan2(y, x));
            // Rounds to the nearest dot: 50 degrees gives round(2.22) - 1 = 1, and 5 degrees gives
            // -1, which the clamp below turns into 0.
            int index = (int) Math.round(degrees / 22.5) - 1;
            index = Math.max(0, Math.min(COUNT - 1, index));
            // Without a listener the tap is still consumed but changes nothing.
            if (changeListener != null) {
                setCurrent(index);
                changeListener.onIndexChanged(index);
            }
        }
        return true;
    }

    public interface OnChangeListener {
        void onIndexChanged(int index);
    }
}
