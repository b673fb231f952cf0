/*
 * On a tap in the history list, logs an analytics event, then returns the tapped entry's name and
 * the request source to the caller with result code 1 and closes the screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.screens.activities.LoadMoreHistoryActivity;

public class MoreHistoryItemClickListener implements AdapterView.OnItemClickListener {

    final LoadMoreHistoryActivity activity;

    public MoreHistoryItemClickListener(LoadMoreHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        GoogleAnalyticsTracker.getInstance(activity.getApplication())
                .sendEvent(activity.getApplication(), "More History Screen", "More History Screen", "Click Item List History More");
        Intent intent = new Intent();
        // Reads the static histories list on LoadMoreHistoryActivity, so pos must index the same
        // list the adapter displays.
        intent.putExtra(activity.getString(R.string.History), LoadMoreHistoryActivity.histories.get(pos).getName());
        intent.putExtra(activity.getString(R.string.request_source_id), activity.requestSource);
        activity.setResult(1, intent);
        activity.finish();
    }
}
