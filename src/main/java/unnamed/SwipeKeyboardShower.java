/*
 * Runnable that brings up the soft keyboard for whatever view currently has focus in the dialog
 * that SwipeLayout.getDialog returns for the given layout.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodManager;

import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

public class SwipeKeyboardShower implements Runnable {
    final SwipeLayout layout;

    public SwipeKeyboardShower(SwipeLayout swipeLayout) {
        this.layout = swipeLayout;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) this.layout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_EXPLICIT asks for the keyboard as a direct user request rather than an implicit
        // one.
        imm.showSoftInput(SwipeLayout.getDialog(this.layout).getCurrentFocus(), InputMethod.SHOW_EXPLICIT);
    }
}
