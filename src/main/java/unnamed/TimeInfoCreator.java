/*
 * Parcelable.Creator for TimeInfo. createFromParcel builds a TimeInfo through its Parcel
 * constructor, and newArray returns a TimeInfo array of the requested size with every slot null.
 * Typed helpers sit behind the raw Object methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.akexorcist.googledirection.model.TimeInfo;

public final class TimeInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createTimeInfo(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newTimeInfoArray(size);
    }

    public TimeInfo createTimeInfo(Parcel in) {
        return new TimeInfo(in);
    }

    public TimeInfo[] newTimeInfoArray(int size) {
        return new TimeInfo[size];
    }
}
