package com.swipe.swipeconflict.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import unnamed.IntentExtras;
import unnamed.StopSelfRunnable;
import unnamed.SwipeServiceManager;

/**
 * Hands the swipe over to the app opened from the floating menu: every other app of the list is
 * told to stop its swipe, the opened one to start it; then the service stops.
 */
public class ServiceSCL extends Service {
    private String tag = "ServiceSCL";

    public static String getTag(ServiceSCL service) {
        return service.tag;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && IntentExtras.fromOtherActivityKey.equals(intent.getStringExtra(IntentExtras.fromAddressKey))) {
            String startPkn = intent.getStringExtra(IntentExtras.startPackageName);
            SwipeServiceManager manager = SwipeServiceManager.create();
            manager.stopAllServices(this, startPkn);
            manager.sendStartBroadcast(this, startPkn, intent.getStringExtra(IntentExtras.startReceiverPath));
        }
        new Handler().post(new StopSelfRunnable(this));
        return START_NOT_STICKY;
    }
}
