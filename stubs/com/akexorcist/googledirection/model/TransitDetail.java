// Compile-only stand-in for the direction library's TransitDetail (a transit step's details; not served): its parcel constructor, the one member the app calls.
package com.akexorcist.googledirection.model;

import android.os.Parcel;

public class TransitDetail {
    /**
     * Empty here; the library's constructor reads the object's fields from the parcel.
     */
    public TransitDetail(Parcel in) {
    }
}
