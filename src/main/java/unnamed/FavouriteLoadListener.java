/*
 * Adapter callback that asks the favourites screen to refresh on every change, whatever the isLoad
 * flag says.
 */
package unnamed;

import vn.dortalor.mapswipe.screens.activities.LoadMoreFavouritectivity;

public class FavouriteLoadListener  implements FavoritesAdapter.Listener {

    final LoadMoreFavouritectivity activity;


    public FavouriteLoadListener(LoadMoreFavouritectivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(boolean isLoad) {
        activity.refreshFavourites();
    }
}
