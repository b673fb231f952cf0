/*
 * Draws the backdrop behind the angle view: a square sized to 90% of the screen width that
 * switches between two background drawables. AngleLayout pushes the angle view's position and
 * progress through setPositionAlpha, which stores them and invalidates. onDraw then picks the
 * drawable from those two values.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import unnamed.ScreenUtils;
import vn.dortalor.mapswipe.R;

public class AngleViewTheme extends PositionStateView {


    private int smallDimen, largeDimen;
    private Context context;
    private int position;
    private float alpha;

    public AngleViewTheme(Context context) {
        this(context, null);
        this.context = context;
    }

    public AngleViewTheme(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public AngleViewTheme(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        smallDimen = getResources().getDimensionPixelSize(R.dimen.dimen_small_plus);
        largeDimen = getResources().getDimensionPixelSize(R.dimen.dimen_big);

    }



    private int cachedWidth;
    private int cachedHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The desired size is a square of 90% of the screen width, 972 px on a 1080 px screen.
        // Exact specs win, at-most specs cap the size (an 800 px limit gives 800), and unspecified
        // specs take it as is.
        int desiredHeight = ScreenUtils.getScreenWidth(context) * 90 / 100;
        int desiredWidth = desiredHeight;

        //Measure Width
        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthRequirement = desiredWidth;
        if (widthMode == MeasureSpec.EXACTLY) {
            widthSize = MeasureSpec.getSize(widthMeasureSpec);
        } else if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = Math.min(widthRequirement, MeasureSpec.getSize(widthMeasureSpec));
        } else {
            //must be MeasureSpec.UNSPECIFIED
            widthSize = widthRequirement;
        }

        //Measure Height
        int heightSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightRequirement = desiredHeight;
        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = MeasureSpec.getSize(heightMeasureSpec);
        } else if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = Math.min(heightRequirement, MeasureSpec.getSize(heightMeasureSpec));
        } else {
            //must be MeasureSpec.UNSPECIFIED
            heightSize = heightRequirement;
        }

        setMeasuredDimension(widthSize, heightSize);

        cachedWidth = desiredWidth;
        cachedHeight = desiredHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.e("AngleViewTheme", "onDraw: vao đây pos = " + position + "  alpha = " + alpha);

        super.onDraw(canvas);
        // Position 0 switches to the second drawable once alpha passes 200, position 1 once it
        // drops below 50, and position 2 always uses it; any other position leaves the background
        // as it is.
        if (position == 0) {
            if (alpha > 200) {
                this.setBackgroundResource(R.drawable.swipe_bg_2);
            } else {
                this.setBackgroundResource(R.drawable.swipe_bg_1);
            }
        } else if (position == 1) {
            if (alpha < 50) {
                this.setBackgroundResource(R.drawable.swipe_bg_2);
            } else {
                this.setBackgroundResource(R.drawable.swipe_bg_1);
            }
        } else if (position == 2) {
            this.setBackgroundResource(R.drawable.swipe_bg_2);
        }
    }

    public void setPositionAlpha(int position, float alpha) {

        // Progress is scaled to 0–255, so a progress of 0.9 gives 229.5, above the 200 threshold
        // used for position 0.
        this.alpha = alpha * 255;
        this.position = position;
        invalidate();
    }
}
