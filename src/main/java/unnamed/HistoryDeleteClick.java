/*
 * Handles the delete icon on one history row. It logs an analytics event, deletes the record by id
 * under the history key, then notifies the adapter's listener before asking the custom view to
 * refresh its history.
 */
package unnamed;

import android.view.View;

class HistoryDeleteClick implements View.OnClickListener {
    final HistoryAdapter adapter;
    final int position;

    HistoryDeleteClick(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        GoogleAnalyticsTracker.getInstance(adapter.context).sendEvent(
                adapter.context, "Map Screen",
                "Input Text Search Screen",
                "Click delete History Button CustomView");

        RealmManager manager = RealmManager.getInstance(adapter.context);
        // The position was fixed when the row was bound; the adapter's list must still hold the
        // same entry there.
        manager.deleteItem(adapter.histories.get(position).getId(), RealmManager.HISTORY_KEY);

        // Here the listener is told before the view refreshes, the reverse of the favourite delete
        // handler.
        if(adapter.listener != null){
            adapter.listener.onChanged(true);
        }
        if(adapter.customView != null) {
            adapter.customView.refreshHistory();
        }

    }
}
