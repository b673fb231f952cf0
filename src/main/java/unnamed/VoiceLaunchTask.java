/*
 * Opens the voice-input screen in a new task with the voice type extra set to 1; if no activity
 * can handle it, nothing happens.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import vn.dortalor.mapswipe.screens.activities.VoiceActivity;

class VoiceLaunchTask implements Runnable {
    final SwipeSearchDialog dialog;

     VoiceLaunchTask(SwipeSearchDialog dialog) {
        this.dialog=dialog;
    }

    @Override public void run() {
        Intent intent = new Intent( dialog.getContext(), VoiceActivity.class);
        // New-task lets the start succeed from the dialog's context, which need not be an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(TabTypes.voiceType, 1);
        try {
            dialog.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
