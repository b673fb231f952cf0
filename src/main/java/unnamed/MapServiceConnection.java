/*
 * ServiceConnection that holds a MapsActivity, but both its connect and disconnect callbacks are
 * empty, so binding with it changes nothing in the activity.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import vn.dortalor.mapswipe.map.MapsActivity;

public class MapServiceConnection implements ServiceConnection {

    final MapsActivity activity;

    public MapServiceConnection(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
    }



}
