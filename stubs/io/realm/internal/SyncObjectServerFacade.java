// Stand-in for Realm's SyncObjectServerFacade: hands out the application context that Realm.init was given.
package io.realm.internal;

import android.content.Context;

public class SyncObjectServerFacade {

    private static Context applicationContext;

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }
}
