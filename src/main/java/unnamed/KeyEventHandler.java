/*
 * Callback contract taking an int and a KeyEvent and returning a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean onKeyEvent(int i, KeyEvent event);
}
