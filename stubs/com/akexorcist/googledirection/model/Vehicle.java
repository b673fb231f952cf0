// Compile-only stand-in for the direction library's Vehicle (a transit vehicle; not served): its parcel constructor, the one member the app calls.
package com.akexorcist.googledirection.model;

import android.os.Parcel;

public class Vehicle {
    /**
     * Empty here; the library's constructor reads the object's fields from the parcel.
     */
    public Vehicle(Parcel in) {
    }
}
