/*
 * Checks that PrivacyActivity's WebView has JavaScript enabled and has loaded the policy page over
 * HTTPS. The test then calls the WebView client's error callback directly and expects a toast
 * showing the error's description rather than its numeric code.
 */
package vn.dortalor.mapswipe.screens.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    @Test
    public void loadsThePolicyOverHttpsWithJavaScriptAndToastsALoadError() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView webView = activity.webView;
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://privacy.example/mapswipe_privacy_policy.htm", shadowOf(webView).getLastLoadedUrl());

        // This is the older four-argument error callback, which takes an int code, a description
        // text and the failing URL.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED",
                "https://privacy.example/mapswipe_privacy_policy.htm");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
