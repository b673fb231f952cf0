/*
 * Parcelable creator for TransitDetail: it rebuilds an instance through the parcel constructor and
 * makes arrays of the requested size, whose entries start as null, for Android's parcel machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.akexorcist.googledirection.model.TransitDetail;

public final class TransitDetailCreator implements Parcelable.Creator<TransitDetail> {
    public TransitDetailCreator() {
    }

    public TransitDetail createFromParcel(Parcel source) {
        return new TransitDetail(source);
    }

    public TransitDetail[] newArray(int size) {
        return new TransitDetail[size];
    }
}
