/*
 * When run, sets the view's search input to the text given at construction; it behaves the same as
 * SetSearchTextRunnable.
 */
package unnamed;

import vn.dortalor.mapswipe.map.CustomViewGroup;

public class SetTextRunnable
implements Runnable {
    final CustomViewGroup view;
    final String text;

    public SetTextRunnable(CustomViewGroup customViewGroup, String text) {
        this.view = customViewGroup;
        this.text = text;
    }

    @Override
    public void run() {
        CustomViewGroup.getSearchInput(this.view).setText(this.text);
    }
}
