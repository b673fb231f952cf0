/*
 * Declares a Retrofit GET on index.php that sends an index section and an action as query
 * parameters, with the reply parsed by Gson into a SwipeResponse. ServiceFactory builds one shared
 * instance on an OkHttp client with timeouts and a disk cache.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IndexService
{
    @GET(value = "index.php")
    public Call<SwipeResponse> queryIndex(
            @Query(value = "index") String indexSection,
            @Query(value = "action") String command
    );

    public static class ServiceFactory
    {
        /**
         * This instance is shared by all callers. Once it is set, later create calls return it and
         * ignore their context and endPoint arguments.
         */
        private static IndexService service;

        public static IndexService create(Context context, String endPoint)
        {
            if (service == null)
            {
                int timoutSec = 15;
                // 50 × 1024 × 1024 = 52,428,800 bytes of HTTP response cache, kept in the app's
                // cache directory.
                int diskCacheSize = 50 * 1024 * 1024;
                OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                // Connecting may take up to 15 seconds, while reads and writes get 10 seconds
                // each.
                builder.connectTimeout(timoutSec, TimeUnit.SECONDS);
                builder.readTimeout(10L, TimeUnit.SECONDS);
                builder.writeTimeout(10L, TimeUnit.SECONDS);
                builder.cache(new Cache(context.getCacheDir(), diskCacheSize));

                service = new Retrofit
                        .Builder()
                        .client(builder.build())
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(MapSwipePrefs.getServerUrl(context, endPoint))
                        .build()
                        .create(IndexService.class);
                return service;
            }
            return service;
        }
    }
}
