/*
 * Relative layout for a search item whose icon and title views are found once inflation finishes.
 * setTitle and setItemIcon write into those views, so calling them earlier throws on the null
 * fields.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.dortalor.mapswipe.R;

/**
 * Search item of the fan with an icon and a title, looked up at inflation like AngleItemCommon's.
 */
public class AngleItemSearch extends RelativeLayout {
    private ImageView iconView;
    private TextView titleView;
    /**
     * -1 until setIndex is called.
     */
    private int index = -1;

    public AngleItemSearch(Context context) {
        this(context, null);
    }

    public AngleItemSearch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleItemSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up by id among this layout's children, so the inflated layout must carry these
        // ids.
        iconView = findViewById(R.id.iv_h_icon);
        titleView = findViewById(R.id.tv_h_tile);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setItemIcon(Bitmap bitmap) {
        iconView.setImageBitmap(bitmap);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
