// Stand-in for the Google Maps camera position (the Maps renderer can't run here).
package com.google.android.gms.maps.model;

public class CameraPosition {
}
