/*
 * Click listener that holds an AngleLayout but has an empty body, so a click on its view does
 * nothing.
 */
package unnamed;

import android.view.View;

import vn.dortalor.mapswipe.swipe.view.AngleLayout;

public class AngleLayoutClickListener implements View.OnClickListener {
    final AngleLayout angleLayout;

    public AngleLayoutClickListener(AngleLayout angleLayout) {
        this.angleLayout = angleLayout;
    }

    @Override
    public void onClick(View v) {

    }
}
