// Stand-in for Play services' location callback, overridden to take location results.
package com.google.android.gms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
