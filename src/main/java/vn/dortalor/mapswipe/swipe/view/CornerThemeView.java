/*
 * Draws the corner backdrop under the corner button: a filled, anti-aliased circle in one theme
 * color. The circle is centered on the view's bottom-left or bottom-right corner, depending on the
 * position state, so only the quarter inside the view shows. Its desired size, 12% of the screen
 * width, matches the corner size AngleLayout uses when placing it.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import unnamed.ScreenUtils;
import vn.dortalor.mapswipe.R;

public class CornerThemeView extends PositionStateView {

    /**
     * Field initializers run after the superclass constructor, so the resources are already
     * available here.
     */
    private int color = getResources().getColor(R.color.alpha_main);
    private Paint paint;
    private int radius;


    public CornerThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        radius = context.getResources().getDimensionPixelSize(R.dimen.dimen_big_plus);
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    private int cachedWidth;
    private int cachedHeight;

    private Context context;

    public CornerThemeView(Context context) {
       this(context,null);
        this.context = context;
    }

    public CornerThemeView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Uses the same measuring rule as the other backdrops: exact specs win, at-most specs cap
        // the desired square, and unspecified specs take it as is. On a 1080 px screen the desired
        // side is 129.
        int desiredHeight = ScreenUtils.getScreenWidth(context) * 12 / 100;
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

        // The measured size, not the desired one, is kept as the circle's center offset.
        cachedWidth = widthSize;
        cachedHeight = heightSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The first state centers the circle on the bottom-left corner and the second on the
        // bottom-right; any other state draws nothing.
        if(isFirstState())
        canvas.drawCircle(0, cachedHeight, radius, paint);
        else if(isSecondState()) {
            canvas.drawCircle(cachedWidth, cachedHeight, radius, paint);
        }
    }



}
