/*
 * Receives the result of the favourite dialog and switches the bottom view's favourite indicator
 * on only when the returned record is marked favourite; otherwise nothing changes.
 */
package unnamed;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.SearchTab.FavoriteRealm;

public class FavoriteSelectListener implements FavouriteDialog.OnFavouriteAddedListener {

    final MapsActivity activity;

    public FavoriteSelectListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFavouriteAdded(FavoriteRealm realm) {
        if (realm.isFavourite()) {
            MapsActivity.getBottomView(activity).setFavouriteOn();
        }
    }
}
