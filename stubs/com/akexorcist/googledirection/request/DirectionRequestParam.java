// Compile-only stand-in for the direction library's DirectionRequestParam (a request's parameters; not served): its parcel constructor, the one member the app calls.
package com.akexorcist.googledirection.request;

import android.os.Parcel;

public class DirectionRequestParam {
    /**
     * Empty here; the library's constructor reads the object's fields from the parcel.
     */
    public DirectionRequestParam(Parcel in) {
    }
}
