/*
 * Handles the back action from the suggestion list, keyed by field id. For KEY_EDT2 and KEY_EDT3
 * it immediately dismisses any visible snackbar, hides the top panel and keyboard, pops the
 * navigation item and swaps the history layer for the search layer. Any other id hides the
 * keyboard, calls showCurrentMarker and leaves the view reset to DelayedViewResetRunnable 300 ms
 * later; a null id throws NullPointerException at equals.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import vn.dortalor.mapswipe.map.CustomViewGroup;
import vn.dortalor.mapswipe.map.MapsActivity;

public class SearchItemClickListener implements CustomViewGroup.OnBackSuggestClickListener {
    final MapsActivity activity;

    public SearchItemClickListener(MapsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onBackSuggestClick(String id) {
        if (id.equals("KEY_EDT2") || id.equals("KEY_EDT3")) {
            if (MapsActivity.getSnackbar(activity) != null && MapsActivity.getSnackbar(activity).isShown()) {
                MapsActivity.getSnackbar(activity).dismiss();
            }
            MapsActivity.getTopView(activity).hidePanel();

            activity.hideKeyboard();
            activity.popNavigationItem(MapsActivity.getTopView(activity));
            MapsActivity.getHistoryLayer(activity).setVisibility(View.GONE);
            MapsActivity.getSearchLayer(activity).setVisibility(View.VISIBLE);

        } else {
            activity.hideKeyboard();
            activity.showCurrentMarker();
            new Handler().postDelayed(new DelayedViewResetRunnable(this), 300);
        }
    }
}
