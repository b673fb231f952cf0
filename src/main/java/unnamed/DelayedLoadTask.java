/*
 * Adjusts the map activity's panels about two seconds after a location is picked: the background
 * thread only sleeps, and every view change happens in onPostExecute on the main thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.map.MapsActivity;

class DelayedLoadTask extends AsyncTask {
    final LocationSelectListener owner;

    DelayedLoadTask(LocationSelectListener locationSelectListener) {
        this.owner = locationSelectListener;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        try {
            // An interruption ends the wait early but still returns null, so onPostExecute runs
            // sooner rather than being skipped.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        MapsActivity.getTopView(owner.activity).progressBar.setVisibility(View.VISIBLE);
        MapsActivity.getTopView(owner.activity).hidePanel();
        owner.activity.popNavigationItem(MapsActivity.getTopView(owner.activity));
        MapsActivity.getBottomController(owner.activity).hideBottomSteps();
        // setMargins takes left, top, right, bottom: the search-box padding dimension becomes the
        // top margin and 35dp the right margin.
        MapsActivity.getBottomLayoutParams(owner.activity).setMargins(0, owner.activity.getResources().getDimensionPixelSize(R.dimen._maps_search_box_left_padding), owner.activity.getResources().getDimensionPixelSize(R.dimen._35dp), 0);

        owner.activity.setBottomController(MapsActivity.getBottomController(owner.activity));
    }
}
