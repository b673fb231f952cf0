package unnamed;

import android.view.View;
import android.widget.AdapterView;

import vn.dortalor.mapswipe.map.CustomViewGroup;
import vn.dortalor.mapswipe.model.ILocationModel;

public class HistoryItemClickListener
implements AdapterView.OnItemClickListener {
    final CustomViewGroup view;

    public HistoryItemClickListener(CustomViewGroup customViewGroup) {
        this.view = customViewGroup;
    }

    /**
     * The last click's time is updated on every click,
     * ignored ones included, so rapid tapping keeps extending the block.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long l) {
        // Ignore clicks that come within two seconds of the previous one
        if (System.currentTimeMillis() - this.view.lastHistoryClickTime > 2000.0) {
            GoogleAnalyticsTracker.getInstance(CustomViewGroup.getAppContext(this.view)).sendEvent(CustomViewGroup.getAppContext(this.view), "Map Screen", "Input Text Search Screen", "Click Item ListView History CustomView");
            this.view.showLoading();
            if (CustomViewGroup.getSearchHistory(this.view) != null && CustomViewGroup.getSearchHistory(this.view).size() > 0) {
                // The row position indexes the history list directly, so the list must match the
                // rows shown.
                CustomViewGroup.getCustomListener(this.view).onLocationSelected((ILocationModel)CustomViewGroup.getSearchHistory(this.view).get(position), CustomViewGroup.getQuery(this.view));
            }
        }
        this.view.lastHistoryClickTime = System.currentTimeMillis();
    }
}
