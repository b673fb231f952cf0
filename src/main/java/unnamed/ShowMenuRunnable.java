package unnamed;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class ShowMenuRunnable implements Runnable {

    final FloatingActionsMenu menu;
    public ShowMenuRunnable(FloatingActionsMenu menu){
        this.menu = menu;
    }

    @Override
    public void run() {
        FloatingActionsMenu.getSuggestionDialog(menu).show();
    }
}
