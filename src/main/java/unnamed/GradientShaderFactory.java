/*
 * Builds a vertical linear gradient with five color stops for a shape drawable, rebuilding the
 * shader for each size the drawable is given.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import com.swipe.swipeconflict.view.ImageFloatingButton;

public class GradientShaderFactory extends ShapeDrawable.ShaderFactory
{
    final ImageFloatingButton button;
    final int color1;
    final int color3;
    final int color4;
    final int color5;
    final int color2;

    public GradientShaderFactory(ImageFloatingButton button, int color1, int color2, int color3, int color4, int color5)
    {
        this.button = button;
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
    }

    @Override
    public Shader resize(int width, int height)
    {
        // The gradient runs down the horizontal center from the top edge to the bottom. Stops at
        // 0, 20, 50, 80 and 100 percent map to color1 through color5, and CLAMP extends the edge
        // colors. For example, a height of 200 puts color3 at y 100.
        return new LinearGradient(width / 2, 0, width / 2, height, new int[]{color1, color2, color3, color4, color5},
                                  new float[]{0, 0.2f, 0.5f, 0.8f, 1F}, Shader.TileMode.CLAMP);
    }
}
