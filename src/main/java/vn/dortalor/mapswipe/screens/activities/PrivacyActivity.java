/*
 * Shows the privacy policy page in a full-screen WebView built in code, with JavaScript on and
 * page events handed to PrivacyWebViewClient.
 */
package vn.dortalor.mapswipe.screens.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import unnamed.PrivacyWebViewClient;

public class PrivacyActivity extends Activity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // The client is set before loadUrl so it already handles the first page load.
        webView.setWebViewClient(new PrivacyWebViewClient(this, this));
        webView.loadUrl( "https://privacy.example/mapswipe_privacy_policy.htm" );
        setContentView(webView);
    }
}
