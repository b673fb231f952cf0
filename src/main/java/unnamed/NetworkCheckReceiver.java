/*
 * Broadcast receiver that turns connectivity-change broadcasts into a true or false call on an
 * optional NetworkListener; broadcasts with any other action are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

public class NetworkCheckReceiver extends BroadcastReceiver {

    /**
     * May be null; every notification checks it first, and a null listener means the change is
     * only logged.
     */
    NetworkListener listener;

    public NetworkCheckReceiver(NetworkListener listener){
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            Log.d("NetworkCheckReceiver", "NetworkCheckReceiver invokked ");
            // A broadcast without the no-connectivity extra falls back to false and is reported as
            // connected.
            boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY,
                    false);
            if (!noConnectivity) {
                Log.d("NetworkCheckReceiver", "connected" + listener);
                if(listener != null) listener.onNetworkChanged(true);

            } else {

                if(listener != null) listener.onNetworkChanged(false);
                Log.d("NetworkCheckReceiver", "disconnected");
            }
        }
    }

    public interface  NetworkListener {
        public void onNetworkChanged(boolean currentState); // true - on - false -off
    }

}
