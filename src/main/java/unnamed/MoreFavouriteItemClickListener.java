/*
 * On a tap in the favourites list, logs an analytics event, then returns the tapped favourite's
 * name and the activity's source id to the caller with result code 2 and closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.screens.activities.LoadMoreFavouritectivity;

public class MoreFavouriteItemClickListener implements AdapterView.OnItemClickListener {

    final LoadMoreFavouritectivity activity;


    public MoreFavouriteItemClickListener(LoadMoreFavouritectivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        GoogleAnalyticsTracker.getInstance(activity.getApplication())
                .sendEvent(activity.getApplication(), "More Favourite Screen", "More Favourite Screen", "Click Item List Favourite More");
        // The intent names no component; it only carries the result extras back to the screen that
        // started this one.
        Intent intent = new Intent();
        // pos indexes the activity's favourites list, which is the adapter's own list.
        intent.putExtra("333", activity.favourites.get(pos).getName());
        intent.putExtra(activity.getString(R.string.request_source_id), activity.sourceId);
        activity.setResult(2, intent);
        activity.finish();
    }
}
