/*
 * A RelativeLayout subclass that adds nothing: its three constructors pass their arguments
 * straight to the matching RelativeLayout constructors, so it lays out like a plain
 * RelativeLayout.
 */
package vn.dortalor.mapswipe.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomViewSuggest extends RelativeLayout {
    public CustomViewSuggest(Context context) {
        super(context);
    }

    public CustomViewSuggest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewSuggest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
