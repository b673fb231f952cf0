/*
 * Gives a view a hardware layer for the length of one animator run so its frames can be drawn from
 * the cached layer, then removes the layer.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public class LayerTypeAnimatorListener extends AnimatorListenerAdapter
{
    final FloatingActionsMenu.ChildAnimation owner;
    final View view;

    public LayerTypeAnimatorListener(FloatingActionsMenu.ChildAnimation owner, View view)
    {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        // Going back to LAYER_TYPE_NONE frees the offscreen layer. Without this step the view
        // would keep it after the animation.
        this.view.setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        this.view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
