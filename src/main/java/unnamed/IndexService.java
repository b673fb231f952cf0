package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public interface IndexService
{
    @ajh(a = "index.php")
    public aib<IndexResponse> queryIndex(
            @ajv(a = "index") String indexSection,
            @ajv(a = "action") String command
    );

    public static class ServiceFactory
    {
        private static IndexService service;

        /**
         * The service is built once and cached. Later calls ignore their context and endPoint.
         */
        public static IndexService create(Context context, String endPoint)
        {
            if (service == null)
            {
                int timoutSec = 15;
                // 50 * 1024 * 1024 = 52,428,800 bytes. This size is passed along with the app's
                // cache directory.
                int diskCacheSize = 50 * 1024 * 1024;
                adj.a builder = new adj().z();
                builder.b(timoutSec, TimeUnit.SECONDS);
                builder.a(10L, TimeUnit.SECONDS);
                builder.c(10L, TimeUnit.SECONDS);
                builder.a(new acf(context.getCacheDir(), diskCacheSize));

                service = new aiv
                        .a()
                        .a(builder.a())
                        .a(aiz.a())
                        .a(endPoint)
                        .a()
                        .a(IndexService.class);
                return service;
            }
            return service;
        }
    }
}
