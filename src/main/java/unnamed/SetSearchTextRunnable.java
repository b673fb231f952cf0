package unnamed;

import vn.dortalor.mapswipe.map.CustomViewGroup;

/**
 * Replaces the search field text with the given string each time it runs.
 */
public class SetSearchTextRunnable
implements Runnable {
    final CustomViewGroup view;
    final String text;

    public SetSearchTextRunnable(CustomViewGroup customViewGroup, String string) {
        this.view = customViewGroup;
        this.text = string;
    }

    @Override
    public void run() {
        CustomViewGroup.getSearchInput(this.view).setText(this.text);
    }
}
