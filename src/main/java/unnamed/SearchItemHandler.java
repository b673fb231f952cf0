/*
 * A lazily created singleton that drives the search items of the swipe menu by their action
 * string. updateIcon picks the bitmap for an item, and handleAction either opens MapsActivity with
 * a my_location extra or shows the search swipe dialog. Both compare the item's mAction with
 * string resources, so an action that matches neither does nothing.
 */
package unnamed;

import vn.dortalor.mapswipe.R;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.swipe.itemView.ItemSwipeSearchMaps;
import vn.dortalor.mapswipe.swipe.view.AngleItemSearch;
import vn.dortalor.mapswipe.swipe.view.AngleItemStartUp2;
import vn.dortalor.mapswipe.swipe.view.SwipeLayout;

public class SearchItemHandler {

    private static volatile SearchItemHandler instance;
    Context context;
    /**
     * Time in milliseconds of the last accepted search click; starting at 0 lets the first click
     * always pass.
     */
    double lastClickTime = 0;

    private SearchItemHandler() {

    }

    /**
     * Double-checked locking on the class, with the volatile field, yields one instance even when
     * several threads make the first call.
     */
    public static SearchItemHandler getInstance() {
        if (instance == null) {
            synchronized (SearchItemHandler.class) {
                if (instance == null) {
                    instance = new SearchItemHandler();
                }
            }
        }

        return instance;
    }

    public void updateIcon(Context context, AngleItemSearch angleItem, ItemSwipeSearchMaps itemSwipeMap) {
        this.context = context;
        if (itemSwipeMap.mAction.equals(context.getString(R.string.action_search_magager)) ) {
            angleItem.setItemIcon(LocationIconProvider.getIconDrawable(context).getBitmap());
        } else if( itemSwipeMap.mAction.equals(context.getString(R.string.action_search_enter)) ){
            angleItem.setItemIcon(SearchIconProvider.getIconDrawable(context).getBitmap());
        }
    }

    public void handleAction(Context context, AngleItemStartUp2 angleItem, ItemSwipeSearchMaps itemSwipeSearchMaps, SwipeLayout swipeLayout) {
        if (itemSwipeSearchMaps.mAction.equals(context.getString(R.string.action_search_magager))) {
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Swipe Screen", "Search Swipe Screen" ,"Click Icon My Location Swipe");
            SwipeLayout.getAngleLayout().close();
            Intent intent = new Intent(context, MapsActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-activity context such as a
            // service.
            intent.putExtra("my_location", "my_location");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no matching activity exists, the exception is caught and ignored, after the menu
            // has already been closed.
            try {
                context.startActivity(intent);


            } catch (ActivityNotFoundException e) {

            }
        } else if (itemSwipeSearchMaps.mAction.equals(context.getString(R.string.action_search_enter))) {
           GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Swipe Screen", "Search Swipe Screen" ,"Click Icon Search Swipe");
            // Clicks within 2000 ms of the last accepted one are ignored.
            if (System.currentTimeMillis() - lastClickTime > 2000) {
                // For example, a click 1000 ms after an accepted one is dropped, while one 2500 ms
                // after it opens the dialog and becomes the new reference time.
                swipeLayout.showSwipeDialog();
                lastClickTime = System.currentTimeMillis();
            }
        }

    }
}
