/*
 * Copies the first place prediction's description into the view's search input and records it as
 * the data result. When the prediction list is null or empty, nothing changes.
 */
package unnamed;

import vn.dortalor.mapswipe.map.CustomViewGroup;

public class ApplyPredictionRunnable
implements Runnable {
    final CustomViewGroup view;

    public ApplyPredictionRunnable(CustomViewGroup customViewGroup) {
        this.view = customViewGroup;
    }

    @Override
    public void run() {
        // The null and size checks run first so that get(0) cannot fail on an empty list.
        if (CustomViewGroup.getPlaceAdapter(this.view).getPredictions() != null && CustomViewGroup.getPlaceAdapter(this.view).getPredictions().size() > 0) {
            String description = CustomViewGroup.getPlaceAdapter(this.view).getPredictions().get(0).description.toString();
            if (description != null) {
                CustomViewGroup.getSearchInput(this.view).setText(description);
                this.view.setDataResult(description);
            }
        }
    }
}
