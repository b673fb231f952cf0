/*
 * Parcelable creator that rebuilds Waypoint objects through Waypoint's Parcel constructor and
 * supplies typed arrays; both interface methods delegate to the public helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.akexorcist.googledirection.model.Waypoint;

public final class WaypointCreator
        implements Parcelable.Creator<Waypoint>{

    @Override
    public Waypoint createFromParcel(Parcel parcel) {

        return createWaypoint(parcel);
    }

    @Override
    public Waypoint[] newArray(int size) {
        return newWaypointArray(size);
    }

    public Waypoint createWaypoint(Parcel parcel) {
        return new Waypoint(parcel);
    }

    public Waypoint[] newWaypointArray(int size) {
        // Every slot of the array is null until the caller fills it.
        return new Waypoint[size];
    }
}
