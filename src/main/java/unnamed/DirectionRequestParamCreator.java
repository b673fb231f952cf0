/*
 * Parcelable creator that rebuilds DirectionRequestParam objects from a parcel. The untyped
 * interface methods delegate to typed helpers, so callers can also get typed results directly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.akexorcist.googledirection.request.DirectionRequestParam;

public final class DirectionRequestParamCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createRequestParam(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createRequestParamArray(size);
    }

    public DirectionRequestParam createRequestParam(Parcel source) {
        return new DirectionRequestParam(source);
    }

    public DirectionRequestParam[] createRequestParamArray(int size) {
        return new DirectionRequestParam[size];
    }
}
