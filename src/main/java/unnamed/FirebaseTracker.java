/*
 * Wraps one shared FirebaseAnalytics instance behind a lazily created singleton and forwards plain
 * events and user properties to it.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseTracker {
    private static FirebaseTracker instance;
    private FirebaseAnalytics mFirbaseAnalytics;

    private FirebaseTracker(Context context) {
        this.mFirbaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The first caller's context builds the instance; later contexts are ignored.
     */
    public static synchronized FirebaseTracker getInstance(Context context) {
        FirebaseTracker firebaseTracker;
        synchronized (FirebaseTracker.class) {
            if (instance == null) {
                instance = new FirebaseTracker(context);
            }
            firebaseTracker = instance;
        }
        return firebaseTracker;
    }

    public void logEvent(String eventName) {
        this.mFirbaseAnalytics.logEvent(eventName, null);
    }

    /**
     * Records id as a user property named eventName rather than logging an event, so each call
     * overwrites the previous value for that name.
     */
    public void logEventWithValue(String eventName, String id) {
        this.mFirbaseAnalytics.setUserProperty(eventName, id);
    }
}
