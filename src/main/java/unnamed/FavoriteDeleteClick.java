/*
 * Handles the delete icon on one favourite row. It logs an analytics event, deletes the stored
 * record through RealmManager, then asks the owning custom view to refresh and notifies the
 * adapter's listener.
 */
package unnamed;

import android.view.View;

class FavoriteDeleteClick implements View.OnClickListener {
    final FavoritesAdapter adapter;
    final int position;

    FavoriteDeleteClick(FavoritesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        GoogleAnalyticsTracker.getInstance(adapter.context).sendEvent(
                adapter.context, "Map Screen", "Input Text Search Screen",
                "Click Delete Favourite Button CustomView");
        RealmManager manager = RealmManager.getInstance(adapter.context);
        // The id comes from the favourite at the position captured when the row was bound, so the
        // adapter's list must still line up with the rows when the icon is tapped.
        manager.deleteItem(adapter.favorites.get(position).getId(), RealmManager.FAVORITE_KEY);
        if(adapter.customView != null) {
            adapter.customView.refreshFavourites();
        }
        if(adapter.listener != null){
            adapter.listener.onChanged(true);
        }
    }
}
