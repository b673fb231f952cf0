/*
 * When the private adapter reports a change, reloads the activity's item list from Realm and
 * redraws it, whatever the flag says.
 */
package unnamed;

import vn.dortalor.mapswipe.screens.activities.PrivateActivity;

public class PrivateListRefreshListener implements PrivateAdapter.Listener {

    @Override
    public void onChanged(boolean isChange) {

        // Clearing before addAll keeps old rows from appearing twice; the new rows arrive in the
        // reversed order getPrivateList returns.
        PrivateActivity.getItems(activity).clear();
        PrivateActivity.getItems(activity)
                .addAll(RealmManager.getInstance(activity.getApplication()).getPrivateList());
        PrivateActivity.getAdapter(activity).notifyDataSetChanged();

    }

    final PrivateActivity activity;


    public PrivateListRefreshListener(PrivateActivity activity) {
        this.activity = activity;
    }
}
