/*
 * Sends Google Analytics events through one Tracker configured from R.xml.global_tracker and
 * shared as a synchronized singleton. Before each hit it sets screen name, app name, app id,
 * stored referrer, SIM country and app version on that shared tracker, so those values also stay
 * in place for any hit sent later through it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import vn.dortalor.mapswipe.R;

public class GoogleAnalyticsTracker {
    private static GoogleAnalyticsTracker instance;
    private Tracker mTracker;

    /**
     * Synchronized on the class, so only one tracker is created; the first caller's context is the
     * one kept.
     */
    public static synchronized GoogleAnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalyticsTracker(context);
        }
        return instance;
    }

    private GoogleAnalyticsTracker(Context context) {
        this.mTracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.global_tracker);
    }

    public void sendEvent(Context context, String screenName, String categoryId, String action) {
        this.mTracker.setScreenName(screenName);
        this.mTracker.setAppName(context.getResources().getString(R.string.app_name));
        this.mTracker.setAppId("com.example.mapswipe");
        this.mTracker.setReferrer(MapSwipePrefs.getReferrer(context));
        // The language field is filled with the SIM country code from CountryUtils, not a language
        // tag.
        this.mTracker.setLanguage(CountryUtils.getSimCountry(context));
        this.mTracker.setAppVersion("15");
        this.mTracker.send(new HitBuilders.EventBuilder().setCategory(categoryId).setAction(action).build());
    }

    /**
     * Same as sendEvent, with an event label added to the hit.
     */
    public void sendEventWithLabel(Context context, String screenName, String categoryId, String action, String label) {
        this.mTracker.setScreenName(screenName);
        this.mTracker.setAppName(context.getResources().getString(R.string.app_name));
        this.mTracker.setAppId("com.example.mapswipe");
        this.mTracker.setReferrer(MapSwipePrefs.getReferrer(context));
        this.mTracker.setLanguage(CountryUtils.getSimCountry(context));
        this.mTracker.setAppVersion("15");
        this.mTracker.send(new HitBuilders.EventBuilder().setCategory(categoryId).setAction(action).setLabel(label).build());
    }
}
