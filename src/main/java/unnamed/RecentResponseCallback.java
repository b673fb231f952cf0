/*
 * Handles the response to the recent-items request. A body with both API fields yields a decrypted
 * key saved as the nearby key; a non-empty suggestion list fills the activity's recent records if
 * empty, replaces the stored recents, binds an adapter to the list view and schedules a refresh
 * after five seconds. Success and failure both end by dismissing and clearing any loading dialog.
 */
package unnamed;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.Log;

import vn.dortalor.mapswipe.map.MapsActivity;
import vn.dortalor.mapswipe.model.RecentTab.RecentRealm;
import vn.dortalor.mapswipe.webservices.recents.pojos.RecentPojos;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RecentResponseCallback implements Callback<RecentPojos> {
    final RecentLoadCallback owner;
    RecentResponseCallback(RecentLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(@NonNull Call<RecentPojos> call, @NonNull Response<RecentPojos> response) {
        RecentPojos recentPojos = response.body();
        if (recentPojos != null) {
            if (recentPojos.getApiValue() != null && recentPojos.getApiKeyActive() != null) {
                // Both fields are needed for decryption; with either missing, the previously
                // stored key is kept.
                String key = AesDecryptor.decrypt(recentPojos.getApiValue(), recentPojos.getApiKeyActive());
                MapSwipePrefs.setKeyNearby(owner.activity, key);
                Log.d("MapsActivity", "onResponse:1");
            }

            if (recentPojos.getSuggest() != null && recentPojos.getSuggest().size() > 0) {
                // Suggestions are copied only into an empty list, so a second response does not
                // append duplicates; an already filled list stays as it is and the new suggestions
                // are ignored.
                if (MapsActivity.getRecentRealms(owner.activity).size() == 0) {
                    for (int i = 0; i < recentPojos.getSuggest().size(); i++) {
                        MapsActivity.getRecentRealms(owner.activity).add(new RecentRealm(recentPojos.getSuggest().get(i).getAppId(), recentPojos.getSuggest().get(i).getAppName(), recentPojos.getSuggest().get(i).getIcon(), recentPojos.getSuggest().get(i).getThumb(), recentPojos.getSuggest().get(i).getMarker()));
                    }
                }

                // Stored recents are cleared and then rewritten from the in-memory list, so
                // storage ends up mirroring it.
                if (MapsActivity.getRecentRealms(owner.activity).size() != 0) {
                    RealmManager.getInstance(owner.activity).clearRecents();
                }

                if (MapsActivity.getRecentRealms(owner.activity) != null && MapsActivity.getRecentRealms(owner.activity).size() > 0) {
                    // The new adapter wraps the same list that is saved next, so the list view and
                    // storage show the same records.
                    MapsActivity.setRecentAdapter(owner.activity, new RecentAdapter(owner.activity, MapsActivity.getRecentRealms(owner.activity)));
                    RealmManager.getInstance(owner.activity).saveRecents(MapsActivity.getRecentRealms(owner.activity));
                }

                RecentListHolder.getInstance(owner.activity);
                MapsActivity.getRecentListView(owner.activity).setAdapter(MapsActivity.getRecentAdapter(owner.activity));
                // Handler() binds to the calling thread's looper, which for Retrofit's enqueue on
                // Android is the main thread, so the refresh runs there.
                new Handler().postDelayed(new RecentRefreshDelay(this), 5000);
            } else {

                Log.e("MapsActivity", "onResponse: null");
            }
        }

        // Runs for any response, even a null body, so the loading dialog is closed whether or not
        // data arrived; clearing the reference keeps a later call from dismissing it again.
        if(MapsActivity.getLoadingDialog(owner.activity) != null) {
            MapsActivity.getLoadingDialog(owner.activity).dismiss();
            MapsActivity.setLoadingDialog(owner.activity, null);
        }
    }

    @Override
    public void onFailure(@NonNull Call<RecentPojos> call, @NonNull Throwable t) {
        System.out.println("loi request");
        if(MapsActivity.getLoadingDialog(owner.activity) != null) {
            MapsActivity.getLoadingDialog(owner.activity).dismiss();
            MapsActivity.setLoadingDialog(owner.activity, null);
        }
    }
}
