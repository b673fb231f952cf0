// Stand-in for Google Maps' square polyline end cap.
package com.google.android.gms.maps.model;

public final class SquareCap extends Cap {
}
