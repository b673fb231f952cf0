/*
 * A confirmation dialog, with cancelling off, offering yes and no for turning off the swipe
 * feature. Each button sends an analytics event and passes the choice to the
 * StopSwipeDialogListener given at construction. The dialog never calls dismiss itself.
 */
package unnamed;

import vn.dortalor.mapswipe.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class StopSwipeDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView messageView;
    private Button okButton;
    private Button cancelButton;
    private Context context;
    /**
     * onClick calls the listener without a null check, so a null listener throws
     * NullPointerException on either button.
     */
    private StopSwipeDialogListener listener;

    public StopSwipeDialog(@NonNull Context context, StopSwipeDialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_stop_swipe);
        GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Setting Screen", "Setting Screen" ,"Show DiaLog Disable Swipe");
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.titleView);
        messageView = (TextView) findViewById(R.id.messageView);
        okButton = (Button) findViewById(R.id.okButton);
        cancelButton = (Button) findViewById(R.id.cancelButton);

        // The back key cannot close the dialog, so the user has to pick one of the two buttons.
        setCancelable(false);
        cancelButton.setText(R.string.no);
        okButton.setText(R.string.yes);
        titleView.setText(R.string.disable_swipe);
        messageView.setText(R.string.disable_swipe_message);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Views are matched by reference against the buttons found in initViews.
        if (v == cancelButton) {
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Setting Screen", "Setting Screen" ,"Click Cancel Distable Swipe");
            listener.onCancelled();

        } else if (v == okButton) {
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Setting Screen", "Setting Screen" ,"Click OK Disable Swipe");
            listener.onConfirmed();
        }
    }

    public interface StopSwipeDialogListener {
        void onCancelled();
        void onConfirmed();
    }
}
