/*
 * Keeps one DataLoadReceiver, created on the first request and then reused. Each getDataLoader
 * call points it at the given listener, so the latest caller receives the data.
 */
package vn.dortalor.mapswipe.swipe.screen;

import android.app.Application;

import unnamed.DataLoadReceiver;
import unnamed.SwipeDataListener;

/**
 * The application. It keeps the loader that hands the swipe fan its tools, search and recents
 * items.
 */
public class SwipeApplication extends Application {

    private DataLoadReceiver dataLoader;

    public DataLoadReceiver getDataLoader(SwipeDataListener listener) {
        if (dataLoader == null) {
            dataLoader = new DataLoadReceiver(this);
        }
        // Set on every call, replacing any earlier listener.
        dataLoader.setView(listener);
        return dataLoader;
    }
}
