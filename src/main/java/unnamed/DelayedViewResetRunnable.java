/*
 * Restores the search screen once the delay set by SearchItemClickListener ends: it hides the top
 * panel and search view, shows the search, history and background layers, then pops the top view's
 * navigation item.
 */
package unnamed;

import android.view.View;

import vn.dortalor.mapswipe.map.MapsActivity;

class DelayedViewResetRunnable implements Runnable {
    final SearchItemClickListener owner;

    DelayedViewResetRunnable(SearchItemClickListener searchItemClickListener) {
        this.owner = searchItemClickListener;
    }

    @Override
    public void run() {
        MapsActivity.getTopView(owner.activity).hidePanel();

        MapsActivity.getSearchView(owner.activity).setVisibility(View.GONE);
        MapsActivity.getSearchLayer(owner.activity).setVisibility(View.VISIBLE);
        MapsActivity.getHistoryLayer(owner.activity).setVisibility(View.VISIBLE);

        MapsActivity.getBackgroundView(owner.activity).setVisibility(View.VISIBLE);
        owner.activity.popNavigationItem(MapsActivity.getTopView(owner.activity));
    }
}
