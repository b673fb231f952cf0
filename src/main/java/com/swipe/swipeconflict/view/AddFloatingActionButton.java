package com.swipe.swipeconflict.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

import unnamed.PlusShape;

/**
 * Floating button showing a plus sign in plusColor.
 */
public class AddFloatingActionButton extends ImageFloatingButton {
    protected int plusColor = 0xFFFFFFFF;

    public AddFloatingActionButton(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER);
    }

    @Override
    protected void updateBackground(boolean withIcon) {
        super.updateBackground(withIcon);
        if (withIcon) {
            setImageDrawable(createIconDrawable(getResources().getDisplayMetrics().density * 24));
        }
    }

    /**
     * A plus w pixels square, its bars w/12 thick.
     */
    protected Drawable createIconDrawable(float w) {
        ShapeDrawable drawable = new ShapeDrawable(new PlusShape(this, w / 8, w / 2, w / 12, w));
        drawable.setIntrinsicWidth((int) w);
        drawable.setIntrinsicHeight((int) w);
        drawable.getPaint().setColor(plusColor);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        drawable.getPaint().setAntiAlias(true);
        return drawable;
    }
}
