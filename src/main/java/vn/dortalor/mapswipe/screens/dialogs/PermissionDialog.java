/*
 * Shows a title-less dialog with a single button. The button closes the dialog and calls
 * onStartPermissionRequested; the listener passed to the constructor makes the actual permission
 * request.
 */
package vn.dortalor.mapswipe.screens.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import vn.dortalor.mapswipe.R;

/**
 * Explains why the app needs its permissions. Its button dismisses the dialog and hands the
 * request over to the listener.
 */
public class PermissionDialog extends Dialog implements View.OnClickListener {

    private Button okButton;
    /**
     * Called on every button tap without a null check, so it must be supplied.
     */
    private PermissionDialogListener listener;

    public PermissionDialog(@NonNull Context context, PermissionDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if a feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        okButton = (Button) findViewById(R.id.okButton);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the listener runs, so whatever the listener shows next does
        // not appear under it.
        dismiss();
        listener.onStartPermissionRequested();
    }

    public interface PermissionDialogListener {
        void onStartPermissionRequested();
    }
}
