/*
 * Makes a click toggle the floating menu. It calls menu.toggle once per click and ignores the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class MenuClickListener implements View.OnClickListener {
    final FloatingActionsMenu menu;

    public MenuClickListener(FloatingActionsMenu menu){
        this.menu = menu;
    }
    @Override
    public void onClick(View v) {
        menu.toggle();
    }
}
