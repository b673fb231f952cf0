/*
 * Gives the view's search input focus and asks the input method manager to show the soft keyboard
 * for it.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import vn.dortalor.mapswipe.map.CustomViewGroup;

public class ShowKeyboardRunnable
implements Runnable {
    final CustomViewGroup view;

    public ShowKeyboardRunnable(CustomViewGroup customViewGroup) {
        this.view = customViewGroup;
    }

    @Override
    public void run() {
        CustomViewGroup.getSearchInput(this.view).setFocusable(true);
        CustomViewGroup.getSearchInput(this.view).setFocusableInTouchMode(true);
        // Focus is requested before the keyboard call because the keyboard is shown for the
        // focused view. SHOW_IMPLICIT marks the request as not made directly by the user.
        CustomViewGroup.getSearchInput(this.view).requestFocus();
        ((InputMethodManager)CustomViewGroup.getAppContext(this.view).getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(CustomViewGroup.getSearchInput(this.view), InputMethodManager.SHOW_IMPLICIT);
    }
}
