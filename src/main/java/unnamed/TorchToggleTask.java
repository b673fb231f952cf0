/*
 * Runnable that flips the torch through TorchController's shared instance, then schedules
 * TorchReloadTask to reload the swipe menu's items.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Toggles the torch, then posts a follow-up check after 1 ms.
 */
class TorchToggleTask implements Runnable {

    final SwipeHost host;
    /**
     * Passed to the torch controller here, and read again by TorchReloadTask through its parent
     * reference.
     */
    final Context context;

    TorchToggleTask(SwipeHost host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public void run() {
        TorchController.getInstance().toggleTorch(context);
        // The no-argument Handler uses the running thread's Looper, so run() must execute on a
        // looper thread.
        new Handler().postDelayed(new TorchReloadTask(TorchToggleTask.this), 1);
    }
}
