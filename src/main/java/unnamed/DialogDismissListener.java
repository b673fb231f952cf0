/*
 * Dialog button handler that closes the activity's alertDialog field, whichever dialog that field
 * holds when the click arrives.
 */
package unnamed;

import android.content.DialogInterface;

import vn.dortalor.mapswipe.map.MapsActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    final MapsActivity activity;

    public DialogDismissListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored, so every button wired to this listener dismisses the
        // dialog.
        activity.alertDialog.dismiss();
    }
}
