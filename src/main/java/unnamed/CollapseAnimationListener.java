/*
 * Runs when the menu's collapse animation ends: it hides every menu button, then tells the menu's
 * listener, if one is set, that the menu has collapsed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class CollapseAnimationListener extends AnimatorListenerAdapter {
    final FloatingActionsMenu menu;
    public CollapseAnimationListener(FloatingActionsMenu menu){
        this.menu = menu;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The buttons are hidden only after the animation ends, so they stay in view while it
        // plays. INVISIBLE keeps their layout space.
        for (int i = 0; i < FloatingActionsMenu.getButtons(menu).size(); i++) {
            FloatingActionsMenu.getButtons(menu).get(i).setVisibility(View.INVISIBLE);
        }

        // The menu listener may be unset, so it is checked before onCollapsed is called.
        if(FloatingActionsMenu.getMenuListener(menu) != null){
            FloatingActionsMenu.getMenuListener(menu).onCollapsed();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
