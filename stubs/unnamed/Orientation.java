// Stand-in for DiscreteScrollView's orientation (the library is not served), as the app names it: the RecyclerView orientation it stands for.
package unnamed;

import android.support.v7.widget.RecyclerView;

public enum Orientation {
    /**
     * Only HORIZONTAL here; DiscreteScrollView also offers VERTICAL.
     */
    HORIZONTAL(RecyclerView.HORIZONTAL);

    private final int value;

    Orientation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
