/*
 * Background task that runs the activity's init step and then its load step on a worker thread, in
 * that order, returning nothing.
 */
package unnamed;

import android.os.AsyncTask;

import vn.dortalor.mapswipe.map.MapsActivity;

public class MapPrepareTask extends AsyncTask {
    final MapsActivity activity;

    public MapPrepareTask(MapsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        MapsActivity.backgroundInit(activity);
        MapsActivity.backgroundLoad(activity);
        // With no onPostExecute, nothing runs on the main thread after the load.
        return null;
    }
}
