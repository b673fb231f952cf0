/*
 * Confirm-button handler for a SweetAlert dialog shown by MapsActivity: it closes that dialog,
 * then runs the activity's default back-press behaviour through a static helper.
 */
package unnamed;

import cn.pedant.SweetAlert.SweetAlertDialog;

import vn.dortalor.mapswipe.map.MapsActivity;

public class DialogConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final MapsActivity activity;
    final SweetAlertDialog dialog;

    public DialogConfirmListener(MapsActivity activity, SweetAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        dialog.dismiss();
        MapsActivity.callSuperOnBackPressed(activity);
    }
}
