/*
 * Handles an app picked in the suggestion dialog. It reports the app to the menu's listener, opens
 * it if installed or follows its link if not, after the menu's action delay, and then closes the
 * dialog.
 */
package unnamed;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class MenuItemListener implements ShowAllSuggestionDialog.OnAppSelectedListener {

  final FloatingActionsMenu menu;
        public MenuItemListener(FloatingActionsMenu menu){
            this.menu = menu;
        }
        @Override
        public void onAppSelected(AppEntry app) {

            FloatingActionsMenu.getMenuListener(menu).onItemClick(app);
            if(FloatingActionsMenu.isEntryInstalled(menu,app))
                FloatingActionsMenu.openInstalledEntry(menu,app,FloatingActionsMenu.getActionDelay(menu));
            else
                FloatingActionsMenu.openEntryLink(menu,app,FloatingActionsMenu.getActionDelay(menu));
            // This runs after the open call in both branches, so every pick dismisses the dialog.
            FloatingActionsMenu.getSuggestionDialog(menu).close();
        }
    }
