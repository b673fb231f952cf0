package unnamed;

import android.view.inputmethod.InputMethodManager;

import vn.dortalor.mapswipe.map.CustomViewGroup;

public class ShowKeyboardRunnable
implements Runnable {
    final CustomViewGroup view;

    public ShowKeyboardRunnable(CustomViewGroup customViewGroup) {
        this.view = customViewGroup;
    }

    /**
     * The input is made focusable and focused first, because the keyboard opens only for the
     * focused view. Flag 1 is SHOW_IMPLICIT.
     */
    @Override
    public void run() {
        CustomViewGroup.getSearchInput(this.view).setFocusable(true);
        CustomViewGroup.getSearchInput(this.view).setFocusableInTouchMode(true);
        CustomViewGroup.getSearchInput(this.view).requestFocus();
        ((InputMethodManager)CustomViewGroup.getAppContext(this.view).getSystemService("input_method")).showSoftInput(CustomViewGroup.getSearchInput(this.view), 1);
    }
}
