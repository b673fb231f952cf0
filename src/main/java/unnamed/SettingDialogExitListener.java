/*
 * Dialog button handler that calls the settings activity's openMarket, then closes the dialog and
 * finishes the activity.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import vn.dortalor.mapswipe.screens.activities.SettingActivity;

public class SettingDialogExitListener  implements SweetAlertDialog.OnSweetClickListener {

    final SettingActivity activity;
    final SweetAlertDialog dialog;

    public SettingDialogExitListener(SettingActivity activity, SweetAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.openMarket();
        // The dialog is dismissed before finish so that it does not outlive the activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
