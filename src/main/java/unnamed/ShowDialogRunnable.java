/*
 * Runnable that shows the given menu's suggestion dialog each time it runs; the menu is fixed at
 * construction.
 */
package unnamed;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class ShowDialogRunnable implements Runnable {

    final FloatingActionsMenu menu;
    public ShowDialogRunnable(FloatingActionsMenu menu){
        this.menu = menu;
    }

    @Override
    public void run() {
        FloatingActionsMenu.getSuggestionDialog(menu).show();
    }
}
