/*
 * Public-field holder; AngleView shows mTitle and passes it to SwipeHost.
 */
package vn.dortalor.mapswipe.swipe.itemView;

/**
 * A quick-settings item of the swipe fan: its title and the action string that names its toggle.
 */
public class ItemSwipeTools {
    public String mTitle;
    public String mAction;
}
