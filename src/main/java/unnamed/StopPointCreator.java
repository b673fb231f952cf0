/*
 * Lets Android rebuild StopPoint objects from a Parcel by calling StopPoint's Parcel constructor.
 * newArray allocates arrays of the requested size for parceled arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.akexorcist.googledirection.model.StopPoint;

public final class StopPointCreator
implements Parcelable.Creator<StopPoint> {
    @Override
    public StopPoint createFromParcel(Parcel parcel) {
        return readStopPoint(parcel);
    }

    @Override
    public StopPoint[] newArray(int n) {
        return newStopPointArray(n);
    }

    public StopPoint readStopPoint(Parcel parcel) {
        return new StopPoint(parcel);
    }

    public StopPoint[] newStopPointArray(int n) {
        // Every element of the new array starts as null.
        return new StopPoint[n];
    }
}
