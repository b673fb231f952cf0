package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Title-less dialog that calls its listener once its layout is set in onCreate, which happens on
 * first show.
 */
public class LoadingDialog extends Dialog implements View.OnClickListener{

     ProgressBar progressBar ;
     OnLoadedListener listener;

    /**
     * The listener must be non-null, because setupProgressBar calls it without a check.
     */
    public LoadingDialog(@NonNull Context context, OnLoadedListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setupProgressBar();
    }

    public interface OnLoadedListener {
        void onLoaded();
    }

    public void setupProgressBar(){
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        listener.onLoaded();
    }

    @Override
    public void onClick(View v) {

    }
}
