/*
 * Dialog button handler for the settings screen that closes the dialog it was constructed with.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import vn.dortalor.mapswipe.screens.activities.SettingActivity;

public class SettingDialogDismissListener  implements SweetAlertDialog.OnSweetClickListener {


    final SettingActivity activity;
    final SweetAlertDialog dialog;

    public SettingDialogDismissListener(SettingActivity activity, SweetAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // The dialog stored at construction is dismissed, not the sweetAlertDialog argument passed
        // to this call.
        dialog.dismiss();
    }
}
