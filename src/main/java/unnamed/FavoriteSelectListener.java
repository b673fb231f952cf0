package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.SearchTab.FavoriteRealm;

/**
 * Marks the bottom view as favourite only when the selected item is a favourite. Otherwise nothing
 * changes.
 */
public class FavoriteSelectListener implements FavoritesDialog.FavoriteListener {

    final MapsActivity activity;

    public FavoriteSelectListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFavoriteSelected(FavoriteRealm realm) {
        if (realm.isFavourite()) {
            MapsActivity.getBottomView(activity).setFavourite();
        }
    }
}
