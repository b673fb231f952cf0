/*
 * WebView client for the privacy screen that shows each reported page-load error as a short toast
 * holding the error description.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import vn.dortalor.mapswipe.screens.activities.PrivacyActivity;

public class PrivacyWebViewClient extends WebViewClient {

    final PrivacyActivity privacyActivity;
    final Activity activity;

    public PrivacyWebViewClient(PrivacyActivity privacyActivity, Activity activity) {
        this.privacyActivity = privacyActivity;
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The toast uses activity as its context, so that activity must still be alive when the
        // error arrives.
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    /**
     * On API 23 and later the system calls this version; it unpacks code, description and URL from
     * the request and error objects so both callbacks end in the same toast.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
        // Redirect to the deprecated overload
        onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
    }
}
