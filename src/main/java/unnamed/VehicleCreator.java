/*
 * Parcelable creator that rebuilds a Vehicle from a parcel through its Parcel constructor; the raw
 * overrides delegate to the typed methods, which do the work.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.akexorcist.googledirection.model.Vehicle;

public final class VehicleCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createVehicle(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newVehicleArray(size);
    }

    public Vehicle createVehicle(Parcel source) {
        return new Vehicle(source);
    }

    public Vehicle[] newVehicleArray(int size) {
        // The array holds size nulls for the caller to fill.
        return new Vehicle[size];
    }
}
