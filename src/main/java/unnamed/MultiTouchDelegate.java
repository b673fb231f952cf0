/*
 * Routes one view's touches to several TouchDelegates. On a down event, the first registered
 * delegate that accepts it becomes active, and the move, up and cancel events that follow go only
 * to that delegate until the gesture ends. Routing happens only after setEnabled(true).
 */
package unnamed;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;

public class MultiTouchDelegate extends TouchDelegate
{
    private static final Rect emptyRect = new Rect();

    private final ArrayList<TouchDelegate> delegates = new ArrayList<>();
    private TouchDelegate activeDelegate;
    /**
     * Defaults to false, so a new instance returns false for every event until it is enabled.
     */
    private boolean enabled;

    public MultiTouchDelegate(View view)
    {
        // The base class gets an empty bounds rectangle because the overridden onTouchEvent does
        // all the routing.
        super(emptyRect, view);
    }

    public void addDelegate(@NonNull TouchDelegate delegate)
    {
        delegates.add(delegate);
    }

    public void clearDelegates()
    {
        delegates.clear();
        // Clearing the active delegate as well keeps a gesture in progress from reaching a
        // delegate that has been removed.
        activeDelegate = null;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event)
    {
        if (!enabled)
        {
            return false;
        }

        TouchDelegate delegate = null;
        boolean result = false;

        // getAction is compared with the plain action codes, so events that carry a pointer index,
        // such as a second finger going down, match no case and return false.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Delegates are tried in the order they were added, and the search stops at the
                // first that returns true. Where areas overlap, the earliest added wins.
                for (int i = 0; i < delegates.size(); i++)
                {
                    final TouchDelegate testDelegate = delegates.get(i);
                    if (testDelegate.onTouchEvent(event))
                    {
                        activeDelegate = testDelegate;
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                delegate = activeDelegate;
                // The reset happens before dispatch, so the next gesture starts with no active
                // delegate even if this last event is declined.
                activeDelegate = null;
                break;

            case MotionEvent.ACTION_MOVE:
                delegate = activeDelegate;
                break;
        }

        if (delegate != null && delegate.onTouchEvent(event))
        {
            result = true;
        }
        return result;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
