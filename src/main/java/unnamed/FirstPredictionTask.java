/*
 * Delays filling the search input until an AsyncTask completes. doInBackground does no work and
 * returns null, so onPostExecute runs soon after on the UI thread. It then puts the first
 * prediction's description into the search input and data result of the owner's group, or does
 * nothing when there are no predictions.
 */
package unnamed;

import android.os.AsyncTask;

import vn.dortalor.mapswipe.map.CustomViewGroup;

class FirstPredictionTask
extends AsyncTask {
    final SearchTask owner;

    FirstPredictionTask(SearchTask predictionHost) {
        this.owner = predictionHost;
    }

    @Override
    protected Object doInBackground(Object[] arrobject) {
        return null;
    }

    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        if (CustomViewGroup.getPlaceAdapter(this.owner.group).getPredictions() != null && CustomViewGroup.getPlaceAdapter(this.owner.group).getPredictions().size() > 0) {
            String description = CustomViewGroup.getPlaceAdapter(this.owner.group).getPredictions().get(0).description.toString();
            if (description != null) {
                CustomViewGroup.getSearchInput(this.owner.group).setText(description);
                this.owner.group.setDataResult(description);
            }
        }
    }
}
