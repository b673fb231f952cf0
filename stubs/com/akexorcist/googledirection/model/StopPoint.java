// Compile-only stand-in for the direction library's StopPoint (a transit stop; not served): its parcel constructor, the one member the app calls.
package com.akexorcist.googledirection.model;

import android.os.Parcel;

public class StopPoint {
    /**
     * Empty here; the library's constructor reads the object's fields from the parcel.
     */
    public StopPoint(Parcel in) {
    }
}
