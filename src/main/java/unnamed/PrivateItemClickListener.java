/*
 * Handles taps in the private-items list: when the debounce check passes it logs an analytics
 * event, returns the tapped item's name to the calling screen with result code 2, and closes the
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.screens.activities.PrivateActivity;

public class PrivateItemClickListener implements AdapterView.OnItemClickListener {

    final PrivateActivity activity;
    public PrivateItemClickListener(PrivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int pos, long id) {
        // Ignore clicks that follow the previous one within two seconds
        if (System.currentTimeMillis() - activity.lastClickTime > 2000.0) {

            GoogleAnalyticsTracker.getInstance(activity.getApplicationContext())
                    .sendEvent(activity.getApplicationContext(), "Private Screen", "Private Screen", "Click Item ListView Private");
            // MapsActivity is never started from here; the intent only carries the extra back
            // through setResult.
            Intent intent = new Intent(activity, MapsActivity.class);
            // The name of the item at pos is returned with result code 2.
            intent.putExtra(activity.getString(R.string.settings_item), PrivateActivity.getItems(activity).get(pos).getName());
            activity.setResult(2, intent);
            activity.finish();
        }
        // The time is stored on every tap, ignored ones included, so after a handled tap at 0 ms,
        // taps at 1500 and 3000 ms are both ignored because each one restarts the two-second
        // window.
        activity.lastClickTime = System.currentTimeMillis();

    }
}
