/*
 * Completion handler for a Void task that clears the activity's flag for requesting location
 * updates.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import vn.dortalor.mapswipe.map.MapsActivity;

public class GpsSettingsCompleteListener implements OnCompleteListener<Void> {
    final MapsActivity activity;

    public GpsSettingsCompleteListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        // Completion fires on success and on failure alike, so the flag is cleared whatever the
        // task's outcome.
        MapsActivity.setRequestingLocationUpdates(activity, false);
    }
}
