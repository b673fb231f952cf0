// Stand-in for Play services' settings client: location settings pass when Android's LocationManager has a fitting provider on (GPS for high accuracy); if one exists but is off the location settings screen resolves it; with none they can't be changed.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SettingsClient {
    private final LocationManager locationManager;

    SettingsClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        boolean highAccuracy = false;
        for (LocationRequest locationRequest : request.requests) {
            highAccuracy |= locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
        }
        boolean any = false;
        boolean enabled = false;
        for (String provider : locationManager.getAllProviders()) {
            // This stub judges from Android's providers alone: high accuracy needs GPS on, other
            // priorities any non-passive provider on.
            if (highAccuracy ? LocationManager.GPS_PROVIDER.equals(provider) : !LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                any = true;
                enabled |= locationManager.isProviderEnabled(provider);
            }
        }
        if (enabled) {
            source.setResult(new LocationSettingsResponse());
        } else if (any) {
            // The resolution opens the system location settings screen rather than Play services'
            // own dialog.
            source.setException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED,
                    "Location is off", new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))));
        } else {
            source.setException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE,
                    "No location provider")));
        }
        return source.getTask();
    }
}
