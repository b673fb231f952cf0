/*
 * Builds holders for tools, search-map and recent items from the application, then pushes their
 * items to a listening view. setView must come before load, because each delivery step reads
 * viewRef.get() without a null check. load runs its task directly on the calling thread, so the
 * view is filled and refreshed before load returns.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import vn.dortalor.mapswipe.swipe.screen.SwipeApplication;

public class DataLoadReceiver extends BroadcastReceiver {
    private ToolsData toolsData;
    private SearchMapsData searchMapsData;
    private RecentListHolder recentList;
    private SwipeApplication app;
    /**
     * Weak, so this receiver does not keep the view alive; once the view is collected, get()
     * returns null.
     */
    private WeakReference<SwipeDataListener> viewRef;
    public DataLoadTask task;

    /**
     * All three holders are created right away from the application, before any view is set.
     */
    public DataLoadReceiver(SwipeApplication app) {
        this.app = app;
        toolsData = new ToolsData(app);
        searchMapsData = new SearchMapsData(app);
        recentList = new RecentListHolder(app);
    }

    public void setView(SwipeDataListener view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
    }

    /**
     * The task is created anew on each call and kept in a public field. It runs through run() on
     * the caller's thread rather than on a thread of its own.
     */
    public void load() {
        task = new DataLoadTask(app);
        task.run();
    }

    class DataLoadTask implements Runnable { //load du lieu
        private HashMap<Object, CharSequence> cache;
        private Context context;

        public DataLoadTask(Context context) {
            this.context = context;
            this.cache = new HashMap<>();
        }

        @Override
        public void run() {
            // Search maps, tools and recents are delivered first and refresh comes last, so the view
            // redraws once with all three sets.
            deliverSearchMaps();
            deliverTools();
            deliverRecents();
            deliverDone();
        }

        private void deliverTools() {

            // Each of the four delivery steps reads the current view again, so a view that was set
            // at any point before load is used.
            viewRef.get().setToolsData(toolsData.getToolItems());
        }

        private void deliverSearchMaps() {
            viewRef.get().setSearchMapsData(searchMapsData.getSearchItems());
        }

        private void deliverRecents() {
            // The recent items are fetched twice in this step: once for the view and once for the
            // log line.
            viewRef.get().setRecentsData(recentList.getRecentItems());
            Log.e("abv", "recentFunc: " + recentList.getRecentItems());
        }

        private void deliverDone() {
            viewRef.get().refresh();
        }
    }
}
