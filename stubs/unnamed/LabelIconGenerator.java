// Stand-in for the maps-utils icon generator, as the app names it: draws a view on its background into a marker bitmap.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

public class LabelIconGenerator {
    private final FrameLayout container;

    /**
     * Starts with no background or padding, unlike maps-utils' IconGenerator, whose default style
     * draws a bubble around padded content.
     */
    public LabelIconGenerator(Context context) {
        container = new FrameLayout(context);
    }

    public void setBackground(Drawable background) {
        container.setBackground(background);
    }

    public void setView(View contentView) {
        container.removeAllViews();
        container.addView(contentView);
    }

    /** The view at its own size (at least one pixel each way, the least a bitmap can be). */
    public Bitmap generate() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(unspecified, unspecified);
        int width = Math.max(1, container.getMeasuredWidth());
        int height = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(bitmap));
        return bitmap;
    }
}
