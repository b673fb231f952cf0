package vn.dortalor.mapswipe.webservices.recents.api;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import unnamed.ApiCache;
import unnamed.ApiCall;
import unnamed.ApiClient;
import unnamed.ApiConverterFactory;
import unnamed.ApiGet;
import unnamed.ApiRetrofit;

import vn.dortalor.mapswipe.webservices.recents.pojos.RecentPojos;

public interface RecentAPI {
    String BASE_URL = "http://api.host.example/";

    @ApiGet(value = "index.php")
    ApiCall<RecentPojos> getPojoCall();

    /**
     * The first caller's context decides the cache directory; later contexts are ignored.
     */
    class Factory {
        private static RecentAPI service;

        public static RecentAPI getIstance(Context context) {
            if (service == null) {
                ApiClient.Builder client = new ApiClient().builder();
                client.connectTimeout(15, TimeUnit.SECONDS);
                client.readTimeout(10, TimeUnit.SECONDS);
                client.writeTimeout(10, TimeUnit.SECONDS);
                // 50 * 1024 * 1024 = 52,428,800 bytes of response cache.
                ApiCache cache = new ApiCache(context.getCacheDir(), 50 * 1024 * 1024);
                client.cache(cache);
                ApiRetrofit.Builder retrofit = new ApiRetrofit.Builder()
                        .client(client.build())
                        .addConverterFactory(ApiConverterFactory.create())
                        .baseUrl(BASE_URL);
                ApiRetrofit rf = retrofit.build();
                service = rf.create(RecentAPI.class);
                return service;
            }
            return service;
        }
    }
}
