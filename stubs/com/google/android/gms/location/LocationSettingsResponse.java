// Stand-in for Play services' answer that the location settings are satisfied.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
