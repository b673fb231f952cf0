/*
 * Static wrapper over UiUtils.isNetworkAvailable. It is not a broadcast receiver and holds no
 * state.
 */
package vn.dortalor.mapswipe.swipe.reciver;

import android.content.Context;

import unnamed.UiUtils;

/**
 * Tells whether the device has a connected network.
 */
public class ConnectInternetReceiver {

    public static boolean isConnected(Context context) {
        return UiUtils.isNetworkAvailable(context);
    }
}
