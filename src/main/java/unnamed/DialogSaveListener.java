/*
 * Click handler for a SweetAlert dialog that opens the market page, records a flag in shared
 * preferences, then closes the dialog and finishes the activity.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.pedant.SweetAlert.SweetAlertDialog;

import vn.dortalor.mapswipe.map.MapsActivity;

public class DialogSaveListener implements SweetAlertDialog.OnSweetClickListener {

    final MapsActivity activity;
    final SharedPreferences.Editor editor;
    final SweetAlertDialog dialog;

    public DialogSaveListener(MapsActivity activity, SharedPreferences.Editor editor, SweetAlertDialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.openMarketPage();
        // Stores 1 under "check" through the supplied editor; apply() updates the in-memory
        // preferences at once and writes to disk in the background, so finish() need not wait for
        // it.
        editor.putInt("check", 1);
        editor.apply();
        dialog.dismiss();
        activity.finish();
    }
}
