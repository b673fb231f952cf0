/*
 * Launches one entry's app later: when run, it passes the menu's context and the entry's package
 * name to AppLauncher.launch.
 */
package unnamed;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class LaunchAppRunnable implements Runnable {
    final FloatingActionsMenu menu;
    final AppEntry entry;

    public LaunchAppRunnable(FloatingActionsMenu menu, AppEntry entry){
        this.menu = menu;
        this.entry = entry;
    }

    @Override
    public void run() {
        AppLauncher.launch(menu.getContext(),entry.getPackageName());
    }
}
