/*
 * Interstitial ad listener for MapsActivity: it logs ad lifecycle events, sets the activity's
 * adLoaded flag when an ad arrives, and resumes the activity once an ad closes or fails to load.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

import vn.dortalor.mapswipe.map.MapsActivity;

public class MapAdListener extends AdListener {

    final MapsActivity activity;

    public MapAdListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Log.d("Ads", "onAdClosed");
        // Both close and load failure resume only while the activity still holds an interstitial,
        // so with none set neither callback calls resumeAfterAd.
        if (MapsActivity.getInterstitial(activity) != null) {
            activity.resumeAfterAd();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (MapsActivity.getInterstitial(activity) != null) {
            Log.d("MapsActivity", "Ads: loadfail");
            activity.resumeAfterAd();
        }
    }

    @Override
    public void onAdOpened() {
        Log.d("Ads", "onAdOpened");
    }

    @Override
    public void onAdLeftApplication() {
        Log.d("Ads", "onAdLeftApplication");
    }

    @Override
    public void onAdLoaded() {
        activity.adLoaded = true;
        Log.d("Ads", "onAdLoaded" + MapsActivity.getInterstitial(activity));

    }

}
