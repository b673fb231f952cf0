package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import vn.dortalor.mapswipe.swipe.screen.SwipeApplication;

/**
 * Holds three data sources and pushes their items into one view, which is held only weakly.
 */
public class DataLoadReceiver extends BroadcastReceiver {
    private ToolsData bannerLoaderRef;
    private SearchMapsData settingsLoaderRef;
    private RecentListHolder recentLoaderRef;
    private SwipeApplication app;
    /**
     * Null until setView is called, so load must come after setView. Weak so this receiver does
     * not keep the view alive.
     */
    private WeakReference<SwipeDataListener> viewRef;
    public DataLoadTask task;

    public DataLoadReceiver(SwipeApplication app) {
        this.app = app;
        bannerLoaderRef = new ToolsData(app);
        settingsLoaderRef = new SearchMapsData(app);
        recentLoaderRef = new RecentListHolder(app);
    }

    public void setView(SwipeDataListener view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();
    }

    public void load() {
        task = new DataLoadTask(app);
        // Runs synchronously on the caller's thread; no other thread is started.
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
            // Settings, tools and recents are delivered first and refresh comes last, so the view
            // redraws once with all three sets.
            deliverSettings();
            deliverMapData();
            deliverRecents();
            deliverDone();
        }

        private void deliverMapData() {

            viewRef.get().setToolsData(bannerLoaderRef.getToolItems());
        }

        private void deliverSettings() {
            viewRef.get().setSearchMapsData(settingsLoaderRef.getSearchItems());
        }

        private void deliverRecents() {
            viewRef.get().setRecentsData(recentLoaderRef.getRecentItems());
            // getRecentItems is called a second time here just for the log.
            Log.e("abv", "recentFunc: " + recentLoaderRef.getRecentItems());
        }

        private void deliverDone() {
            viewRef.get().refresh();
        }
    }
}
