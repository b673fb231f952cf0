/*
 * Retry action of the too-long-route snackbar. In transit mode it shows again the bottom steps
 * panel that DirectionsResultCallback hid, then dismisses the snackbar; it sends no new request.
 */
package unnamed;

import android.view.View;

class TransitRetryListener implements View.OnClickListener {
    final DirectionsResultCallback owner;

    TransitRetryListener(DirectionsResultCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        if(owner.activity.travelMode.equals("transit")){owner.activity.getDirectionPanel(owner.activity)
                .showBottomSteps();}
        owner.activity.getSnackbar(owner.activity).dismiss();
    }
}
