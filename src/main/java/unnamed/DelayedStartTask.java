/*
 * When run, starts the prepared map intent from the listener's service; PlaceSuccessListener posts
 * it with a one-second delay.
 */
package unnamed;

import android.content.Intent;

class DelayedStartTask implements Runnable {
    final PlaceSuccessListener listener;
    final Intent startMap;

    DelayedStartTask(PlaceSuccessListener listener, Intent startMap) {
        this.listener=listener;
        this.startMap=startMap;
    }

    @Override
    public void run() {
        listener.service.startActivity(startMap);
    }
}
