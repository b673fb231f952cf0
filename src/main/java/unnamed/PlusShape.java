/*
 * Draws a plus sign as two crossing rectangles. Each bar is 2 × halfThickness wide, centred on
 * centerPos, and spans the same range on its long axis.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

import com.swipe.swipeconflict.view.AddFloatingActionButton;

public class PlusShape extends Shape {

  final AddFloatingActionButton button;
        final float startOffset;
        final float centerPos;
        final float halfThickness;
        final float endOffset;

        public PlusShape(AddFloatingActionButton button,float startOffset, float centerPos, float halfThickness, float endOffset) {
            this.button = button;
            this.startOffset = startOffset;
            this.centerPos = centerPos;
            this.halfThickness = halfThickness;
            this.endOffset = endOffset;
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // This is the horizontal bar. drawRect takes right and bottom edges, so it runs from
            // startOffset to endOffset - startOffset. For example, startOffset 2, endOffset 20,
            // centerPos 10 and halfThickness 1 give the rectangle (2, 9, 18, 11).
            canvas.drawRect(startOffset, centerPos - halfThickness, endOffset - startOffset, centerPos + halfThickness, paint);
            // This is the vertical bar, with the same span on y so both arms match. With the
            // numbers above it is (9, 2, 11, 18).
            canvas.drawRect(centerPos - halfThickness, startOffset, centerPos + halfThickness, endOffset - startOffset, paint);
        }
    }
