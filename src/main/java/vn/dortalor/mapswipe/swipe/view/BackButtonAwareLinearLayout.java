/*
 * Routes the back key to an optional listener; with no listener set, the key goes through the
 * normal LinearLayout dispatch.
 */
package vn.dortalor.mapswipe.swipe.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class BackButtonAwareLinearLayout extends LinearLayout {

    public BackButtonAwareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    private BackButtonListener backButtonListener;

    public interface BackButtonListener {
        void onBackPressed();
    }

    /**
     * Passing null restores the default back-key handling.
     */
    public void setBackButtonListener(@Nullable BackButtonListener backButtonListener) {
        this.backButtonListener = backButtonListener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and up events of the back key are consumed; the listener hears the up.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (backButtonListener != null) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    backButtonListener.onBackPressed();
                }
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }
}
