/*
 * Handles the delete icon on one private-place row. It logs an analytics event, deletes the record
 * under the private key, notifies the listener, and redraws the list.
 */
package unnamed;

import android.view.View;

class PrivateDeleteClick implements View.OnClickListener {
    final PrivateAdapter adapter;
    final int position;

    PrivateDeleteClick(PrivateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        GoogleAnalyticsTracker.getInstance(adapter.context).sendEvent(
                adapter.context, "Private Screen", "Private Screen",
                "Click iCon Delete Item Private");

        RealmManager manager = RealmManager.getInstance(adapter.context);
        // Deletes by the id of the entry at the position captured at bind time.
        manager.deleteItem(adapter.privates.get(position).getId(), RealmManager.PRIVATE_KEY);
        if(adapter.listener != null){
            adapter.listener.onChanged(true);
        }
        // Redraws from the adapter's current list; this handler does not remove the entry from
        // that list itself.
        adapter.notifyDataSetChanged();
    }
}
