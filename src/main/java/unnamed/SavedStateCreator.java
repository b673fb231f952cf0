/*
 * Parcelable creator that rebuilds FloatingActionsMenu.SavedState objects from a parcel and makes
 * typed arrays of them. The untyped interface methods pass through to the typed ones.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.swipe.swipeconflict.view.FloatingActionsMenu;

public final class SavedStateCreator implements Parcelable.Creator
{
    @Override
    public Object createFromParcel(Parcel parcel)
    {
        return createSavedState(parcel);
    }

    @Override
    public Object[] newArray(int i)
    {
        return newSavedStateArray(i);
    }

    public FloatingActionsMenu.SavedState createSavedState(Parcel parcel)
    {
        return new FloatingActionsMenu.SavedState(parcel, null);
    }

    public FloatingActionsMenu.SavedState[] newSavedStateArray(int i)
    {
        // Creates an array of the requested length i, with every element null.
        return new FloatingActionsMenu.SavedState[i];
    }
}
