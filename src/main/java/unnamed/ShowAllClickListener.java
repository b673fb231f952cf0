/*
 * Click handler that hands the menu's entries to its listener's onShowAll callback and then calls
 * collapseAndShowAll on the same menu, so the listener is notified first.
 */
package unnamed;

import android.view.View;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class ShowAllClickListener implements View.OnClickListener {
  final FloatingActionsMenu menu;

        public ShowAllClickListener(FloatingActionsMenu menu) {
        this.menu = menu;
    }

    @Override
        public void onClick(View v) {
            FloatingActionsMenu.getMenuListener(menu).onShowAll(FloatingActionsMenu.getEntries(menu));
            FloatingActionsMenu.collapseAndShowAll(menu);
        }
    }
