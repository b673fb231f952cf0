// Stand-in for Google Maps' marker options: the position, title, icon and flatness a marker is added with.
package com.google.android.gms.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;
    BitmapDescriptor icon;
    boolean flat;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Recorded but never read, as Marker copies only position, title and icon; the library's
     * marker keeps it.
     */
    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }
}
