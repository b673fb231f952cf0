/*
 * Adapter callback that asks the history screen to reload on every change, whatever the isLoad
 * flag says.
 */
package unnamed;

import vn.dortalor.mapswipe.screens.activities.LoadMoreHistoryActivity;

public class HistoryLoadListener  implements HistoryAdapter.Listener {

    final LoadMoreHistoryActivity activity;


    public HistoryLoadListener(LoadMoreHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(boolean isLoad) {

        activity.reloadHistory();
    }
}
