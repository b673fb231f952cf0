package unnamed;

import android.os.AsyncTask;

import vn.dortalor.mapswipe.map.CustomViewGroup;

/**
 * Started by CustomViewGroup.setTextAutoCompleteSwipe beside the text that appears after 1000 ms:
 * waits off the UI thread for the predictions of that text, then applies the first one.
 */
public class SearchTask extends AsyncTask {
    final CustomViewGroup group;

    public SearchTask(CustomViewGroup group) {
        this.group = group;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        new FirstPredictionTask(this).execute();
    }
}
