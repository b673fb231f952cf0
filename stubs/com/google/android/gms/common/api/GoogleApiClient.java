// Stand-in for Google Play services' API client (Play services can't run here): connected while asked, or while its auto-managing activity is started.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private boolean connected;

    GoogleApiClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Connects at once and calls no connection callbacks, unlike the library, whose connect is
     * asynchronous.
     */
    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static final class Builder {
        private final Context context;
        private FragmentActivity autoManageActivity;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The API is ignored; the library's builder records it for the client.
         */
        public Builder addApi(Api api) {
            return this;
        }

        /** Connects now and disconnects and reconnects as the activity stops and starts again. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManageActivity = activity;
            return this;
        }

        public GoogleApiClient build() {
            final GoogleApiClient client = new GoogleApiClient(context);
            final FragmentActivity managed = autoManageActivity;
            if (managed != null) {
                client.connect();
                managed.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityStarted(Activity activity) {
                        if (activity == managed) client.connect();
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        if (activity == managed) client.disconnect();
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (activity == managed) managed.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }

                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }
                });
            }
            return client;
        }
    }
}
