/*
 * Declares one GET of index.php that is decoded into RecentPojos. A nested Factory builds the
 * Retrofit service once and returns the same instance afterwards. Its client uses a 15 second
 * connect timeout, 10 second read and write timeouts, and a disk cache in the app cache directory.
 */
package vn.dortalor.mapswipe.webservices.recents.api;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import retrofit2.Call;
import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.Retrofit;

import unnamed.MapSwipePrefs;
import vn.dortalor.mapswipe.webservices.recents.pojos.RecentPojos;

public interface RecentAPI {
    /**
     * Passed to MapSwipePrefs.getServerUrl as its second argument when the base URL is chosen.
     */
    String BASE_URL = "http://api.host.example/";

    @GET(value = "index.php")
    Call<RecentPojos> getPojoCall();

    class Factory {
        private static RecentAPI service;

        public static RecentAPI getIstance(Context context) {
            // The first call's context sets the cache directory and base URL; later calls get the
            // same service and their context is ignored.
            if (service == null) {
                OkHttpClient.Builder client = new OkHttpClient().newBuilder();
                client.connectTimeout(15, TimeUnit.SECONDS);
                client.readTimeout(10, TimeUnit.SECONDS);
                client.writeTimeout(10, TimeUnit.SECONDS);
                // 50 * 1024 * 1024 = 52,428,800 bytes, so repeated responses can be served from
                // disk as their headers allow.
                Cache cache = new Cache(context.getCacheDir(), 50 * 1024 * 1024);
                client.cache(cache);
                Retrofit.Builder retrofit = new Retrofit.Builder()
                        .client(client.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(MapSwipePrefs.getServerUrl(context, BASE_URL));
                Retrofit rf = retrofit.build();
                service = rf.create(RecentAPI.class);
                return service;
            }
            return service;
        }
    }
}
