/*
 * The menu's main add button. Its colours come from the menu, and its plus icon is wrapped in a
 * rotating drawable. Creating the icon also adds rotation animators to the menu's expand and
 * collapse animation sets, so the icon turns as the menu opens and closes.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.OvershootInterpolator;

import com.swipe.swipeconflict.view.AddFloatingActionButton;
import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class RotatingAddButton extends AddFloatingActionButton {

  final FloatingActionsMenu menu;
        public RotatingAddButton(FloatingActionsMenu menu,Context context) {
            super(context);
            this.menu = menu;
        }

        @Override
        protected void updateBackground(boolean withIcon) {
            plusColor = FloatingActionsMenu.getAddButtonPlusColor(menu);
            colorNormal = FloatingActionsMenu.getAddButtonColorNormal(menu);
            colorPressed = FloatingActionsMenu.getAddButtonColorPressed(menu);
            strokeVisible = FloatingActionsMenu.getAddButtonStrokeVisible(menu);
            // The withIcon argument is ignored: true is always passed, so the icon drawable is
            // always requested.
            super.updateBackground(true);
        }

        @Override
        protected Drawable createIconDrawable(float w) {
            FloatingActionsMenu.RotatingDrawable drawable = new FloatingActionsMenu.RotatingDrawable(super.createIconDrawable(w));
            // The drawable is stored on the menu before the animators are built, and each call
            // replaces the one the menu holds.
            FloatingActionsMenu.setRotatingDrawable(menu, drawable);

            final OvershootInterpolator interpolator = new OvershootInterpolator();

            // Expand turns the icon from 0° to 135° and collapse turns it back, so the plus looks
            // like an × when open. The overshoot interpolator swings briefly past the end angle.
            ObjectAnimator collapseAnimator = ObjectAnimator.ofFloat(drawable, "rotation", 135f, 0f);
            ObjectAnimator expandAnimator = ObjectAnimator.ofFloat(drawable, "rotation", 0f, 135f);

            collapseAnimator.setInterpolator(interpolator);
            expandAnimator.setInterpolator(interpolator);

            // Each call to this method adds one more animator to each of the menu's sets.
            FloatingActionsMenu.getExpandAnimation(menu).play(expandAnimator);
            FloatingActionsMenu.getCollapseAnimation(menu).play(collapseAnimator);

            return  drawable;
        }
    }
