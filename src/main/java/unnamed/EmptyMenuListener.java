/*
 * Gives the suggestion dialog a listener whose outside-touch and back-key callbacks do nothing, so
 * neither event causes any action here.
 */
package unnamed;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class EmptyMenuListener implements ShowAllSuggestionDialog.DialogListener {
  final FloatingActionsMenu menu;

        public EmptyMenuListener(FloatingActionsMenu menu){
            this.menu = menu;
        }
        @Override
        public void onOutsideTouch() {

        }

        @Override
        public void onBackKey() {

        }
    }
