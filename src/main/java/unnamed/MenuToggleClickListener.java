/*
 * Click handler for the show-all control: it passes the menu's full entry list to the given
 * listener's onShowAll, then has the menu collapse and show everything.
 */
package unnamed;

import android.view.View;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class MenuToggleClickListener implements View.OnClickListener {
  final FloatingActionsMenu menu;
  final FloatingActionsMenu.MenuListener listener;
        public MenuToggleClickListener(FloatingActionsMenu menu,FloatingActionsMenu.MenuListener listener){
            this.menu = menu;
            this.listener = listener;
        }
        @Override
        public void onClick(View v) {
            // This uses the listener passed in, not the menu's own, so the two can differ.
            listener.onShowAll(FloatingActionsMenu.getEntries(menu));
            FloatingActionsMenu.collapseAndShowAll(menu);
        }
    }
