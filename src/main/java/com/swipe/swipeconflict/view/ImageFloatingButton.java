package com.swipe.swipeconflict.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageButton;

import unnamed.GradientShaderFactory;

/**
 * Round floating button: a circle in colorNormal (colorPressed while pressed), ringed by a shaded
 * stroke when strokeVisible is set. The menu shows each app of its list on one of these.
 */
public class ImageFloatingButton extends ImageButton {
    protected int colorNormal = 0xFFFFFFFF;
    protected int colorPressed = 0xFFE0E0E0;
    protected boolean strokeVisible = true;

    public ImageFloatingButton(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    protected void updateBackground(boolean withIcon) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, createCircle(colorPressed));
        background.addState(new int[]{}, createCircle(colorNormal));
        if (!strokeVisible) {
            setBackgroundDrawable(background);
            return;
        }
        ShapeDrawable stroke = new ShapeDrawable(new OvalShape());
        stroke.setShaderFactory(new GradientShaderFactory(this, 0x40FFFFFF, 0x20FFFFFF, 0, 0x20000000, 0x40000000));
        stroke.getPaint().setStyle(Paint.Style.STROKE);
        stroke.getPaint().setStrokeWidth(getResources().getDisplayMetrics().density);
        setBackgroundDrawable(new LayerDrawable(new Drawable[]{background, stroke}));
    }

    private Drawable createCircle(int color) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        return circle;
    }
}
