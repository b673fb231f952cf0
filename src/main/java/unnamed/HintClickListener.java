/*
 * Close-button handler for the hint dialog: it calls the dismiss callback, if one is set, before
 * it dismisses the dialog.
 */
package unnamed;

import android.view.View;

class HintClickListener implements View.OnClickListener {
    final SwipeHintDialog dialog;

    HintClickListener(SwipeHintDialog dialog) {
        this.dialog=dialog;
    }

    @Override public void onClick(View v) {
        if( dialog.dismissCallback!=null){
            dialog.dismissCallback.onDismiss();
        }

        dialog.dismiss();
    }
}
