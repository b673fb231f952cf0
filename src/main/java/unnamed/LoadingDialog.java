/*
 * A title-less AlertDialog that shows a progress bar layout and calls an optional OnLoadedListener
 * once its content view is set up.
 */
package unnamed;

import vn.dortalor.mapswipe.R;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

public class LoadingDialog extends AlertDialog implements View.OnClickListener{

     ProgressBar progressBar ;
     OnLoadedListener listener;

    public LoadingDialog(@NonNull Context context) {
        this(context, null);
    }

    public LoadingDialog(@NonNull Context context, OnLoadedListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requesting the window feature must come before setContentView below, or the window
        // rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setupProgressBar();
    }

    public interface OnLoadedListener {
        void onLoaded();
    }

    public void setupProgressBar(){
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // onLoaded fires from onCreate, that is, on the first show of the dialog; the null
        // listener left by the one-argument constructor is skipped.
        if (listener != null) listener.onLoaded();
    }

    @Override
    public void onClick(View v) {

    }
}
