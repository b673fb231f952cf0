/*
 * Public-field holder; AngleView shows mTitle and tags the item view with it.
 */
package vn.dortalor.mapswipe.swipe.itemView;

/**
 * A map-search item of the swipe fan: its title and the action string that names what it opens.
 */
public class ItemSwipeSearchMaps {
    public String mTitle;
    public String mAction;
}
