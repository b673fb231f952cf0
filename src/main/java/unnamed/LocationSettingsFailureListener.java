/*
 * Handles a failed location-settings check by its status code: a resolvable failure opens the
 * system dialog, an unfixable one warns the user and stops requesting updates, and in every case
 * the location UI is refreshed afterwards.
 */
package unnamed;

import android.content.IntentSender;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import vn.dortalor.mapswipe.map.MapsActivity;

public class LocationSettingsFailureListener implements OnFailureListener {
    final MapsActivity activity;

    public LocationSettingsFailureListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // The exception must be an ApiException, or this cast throws.
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                Log.i("MapsActivity", "Location settings are not satisfied. Attempting to upgrade " +
                        "location settings ");
                try {
                    // Show the dialog by calling startResolutionForResult().
                    ResolvableApiException rae = (ResolvableApiException) e;
                    // Request code 100 is what the activity's onActivityResult receives once the
                    // user answers the dialog.
                    rae.startResolutionForResult(activity, 100);
                } catch (IntentSender.SendIntentException sie) {
                    // If the intent cannot be sent, the failure is only logged and the requesting
                    // flag stays as it was.
                    Log.i("MapsActivity", "PendingIntent unable to execute request.");
                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                String errorMessage = "Location settings are inadequate, and cannot be " +
                        "fixed here. Fix in Settings.";
                Log.e("MapsActivity", errorMessage);
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                // Only this case clears the requesting flag; status codes matching no case go
                // straight to the UI refresh.
                MapsActivity.setRequestingLocationUpdates(activity, false);
        }

        // Runs after every branch, including unmatched codes.
        MapsActivity.updateLocationUI(activity);
    }
}
