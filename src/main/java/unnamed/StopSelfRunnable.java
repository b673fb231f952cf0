/*
 * Stops the given ServiceSCL when run, logging under that service's tag first. As a Runnable it
 * can be posted to run later.
 */
package unnamed;

import android.util.Log;

import com.swipe.swipeconflict.service.ServiceSCL;

public class StopSelfRunnable implements Runnable {

    final ServiceSCL service;

    public StopSelfRunnable(ServiceSCL service){
        this.service = service;
    }

    @Override
    public void run() {
        Log.d(ServiceSCL.getTag(service), "FROM_ADRESS: stopSelf ");
        service.stopSelf();
    }
}
