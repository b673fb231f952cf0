/*
 * Provides a RelativeLayout item that shows an icon and a title and carries an index and a parent
 * x/y pair as plain values. Its child views are looked up only once inflation finishes, and at
 * that point the item also registers itself with the ScreenTimeoutToggle singleton. Its lock-time
 * callback is empty.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ScreenTimeoutToggle;
import com.bumptech.glide.Glide;
import vn.dortalor.mapswipe.R;

public class AngleItemCommon extends RelativeLayout implements ScreenTimeoutToggle.SettingsTimeoutListener {

    private ImageView iconView;
    private TextView titleView;

    private double parentX, parentY;

    /**
     * Stays -1 until setIndex is called.
     */
    private int index = -1;

    public AngleItemCommon(Context context) {
        this(context, null);
    }

    public AngleItemCommon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleItemCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // iconView and titleView are null until this runs, so calling the setters or getTitle
        // before inflation finishes throws a NullPointerException.
        iconView = findViewById(R.id.iv_h_icon);
        titleView = findViewById(R.id.tv_h_tile);
        // Each inflated item registers itself as a listener on the shared toggle instance.
        ScreenTimeoutToggle.getInstance().setListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }
    public String getTitle(){
        return titleView.getText().toString();
    }

    public void setItemIcon(Bitmap bitmap) {
        iconView.setImageBitmap(bitmap);
    }

    public void setItemIconResult(String bitmap) {
        // Glide loads the given string source asynchronously into the icon, so the image may
        // appear after this call returns.
        Glide.with(getContext()).load(bitmap).into(iconView);

    }

    public void setItemIconBackground(Drawable drawable) {
        iconView.setBackgroundDrawable(drawable);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setParentX(double x) {
        parentX = x;
    }

    public void setParentY(double y) {
        parentY = y;
    }

    public double getParentX() {
        return parentX;
    }

    public double getParentY() {
        return parentY;
    }

    @Override
    public void setTextLockTime(String time) {
    }
}
