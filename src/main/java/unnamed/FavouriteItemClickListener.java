package unnamed;

import android.view.View;
import android.widget.AdapterView;

import vn.dortalor.mapswipe.map.CustomViewGroup;
import vn.dortalor.mapswipe.model.ILocationModel;

public class FavouriteItemClickListener
implements AdapterView.OnItemClickListener {
    final CustomViewGroup view;

    public FavouriteItemClickListener(CustomViewGroup customViewGroup) {
        this.view = customViewGroup;
    }

    /**
     * The last click's time is updated even for ignored clicks, so taps
     * spaced under two seconds apart are never accepted.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long l) {
        // Ignore clicks that come within two seconds of the previous one
        if (System.currentTimeMillis() - this.view.lastFavouriteClickTime > 2000.0) {
            GoogleAnalyticsTracker.getInstance(CustomViewGroup.getAppContext(this.view)).sendEvent(CustomViewGroup.getAppContext(this.view), "Map Screen", "Input Text Search Screen", "Click Item ListView Favourite CustomView");
            this.view.showLoading();
            // The row position indexes the favourite list directly, so the list must hold every
            // shown row.
            CustomViewGroup.getCustomListener(this.view).onLocationSelected((ILocationModel)CustomViewGroup.getFavouriteList(this.view).get(position), CustomViewGroup.getQuery(this.view));
        }
        this.view.lastFavouriteClickTime = System.currentTimeMillis();
    }
}
