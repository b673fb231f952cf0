/*
 * Dialog button handler that opens the system wireless settings screen from the activity,
 * whichever button it is attached to.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import vn.dortalor.mapswipe.map.MapsActivity;

public class WirelessSettingsListener implements DialogInterface.OnClickListener {
    final MapsActivity activity;

    public WirelessSettingsListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Started from an Activity context, so no new-task flag is needed.
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
