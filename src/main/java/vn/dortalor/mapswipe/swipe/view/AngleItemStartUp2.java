package vn.dortalor.mapswipe.swipe.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds no behaviour of its own. Every override only calls super, so it acts exactly like
 * AngleItemSearch.
 */
public class AngleItemStartUp2 extends AngleItemSearch {

    public AngleItemStartUp2(Context context) {
        super(context);
    }

    public AngleItemStartUp2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AngleItemStartUp2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
