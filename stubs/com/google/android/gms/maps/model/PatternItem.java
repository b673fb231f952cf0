// Stand-in for a Google Maps stroke pattern item: a dash or gap of a length in pixels.
package com.google.android.gms.maps.model;

public class PatternItem {
    public final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
