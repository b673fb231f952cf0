/*
 * A title-less dialog that cannot be cancelled and reports a failed weather fetch, with a single
 * OK button. Showing it and pressing OK each send an analytics event, and OK is the only thing
 * that dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import vn.dortalor.mapswipe.R;

public class ErrorWeatherDialog extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView messageView;
    private Button okButton;
    private Context context;

    public ErrorWeatherDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting no title has to happen before setContentView on the next line, or the window
        // rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_weather_error);
        GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen", "Map Screen" ,"Show Error Weather Dialog");
        initViews();
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.titleView);
        messageView = (TextView) findViewById(R.id.messageView);
        okButton = (Button) findViewById(R.id.okButton);

        // With cancelling off, the back key does not close the dialog and neither does a touch
        // outside it, so OK is the way out.
        setCancelable(false);
        okButton.setText(R.string.ok);
        titleView.setText(R.string.error_get_weather);
        messageView.setText(R.string.dataerror);

        okButton.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        // Matches by reference against the button found in initViews, so clicks from any other
        // view are ignored.
        if (v == okButton) {
            GoogleAnalyticsTracker.getInstance(context).sendEvent(context, "Map Screen", "Map Screen" ,"Click OK Button Error Dialog");
            dismiss();
        }
    }

}
