// Stand-in for a Google Maps polyline end cap.
package com.google.android.gms.maps.model;

public class Cap {
}
