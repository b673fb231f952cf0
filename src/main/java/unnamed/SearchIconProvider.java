/*
 * Loads the ic_search_enter drawable from the context's resources and returns it cast to
 * BitmapDrawable.
 */
package unnamed;

import vn.dortalor.mapswipe.R;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

public class SearchIconProvider {
    public static BitmapDrawable getIconDrawable(Context context) {
        return (BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_search_enter);
    }
}
