// Stand-in for the routing library's request: asks the directions web service at the app's server (its "server" setting), as the Retrofit path does, and hands the routes to a RoutingListener on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RoutingRequest {
    private final Context context;
    private final RoutingListener listener;
    private final String mode;
    private final boolean alternatives;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Call call;

    /** mode is the directions travel mode: "driving", "walking", "bicycling" or "transit". */
    public RoutingRequest(Context context, RoutingListener listener, String mode, boolean alternatives) {
        this.context = context;
        this.listener = listener;
        this.mode = mode;
        this.alternatives = alternatives;
    }

    public void execute(LatLng origin, LatLng destination) {
        listener.onRoutingStart();
        HttpUrl url = HttpUrl.parse(MapSwipePrefs.getServerUrl(context, "https://maps.googleapis.com") + "/maps/api/directions/json")
                .newBuilder()
                .addQueryParameter("origin", origin.latitude + "," + origin.longitude)
                .addQueryParameter("destination", destination.latitude + "," + destination.longitude)
                .addQueryParameter("mode", mode)
                .addQueryParameter("alternatives", String.valueOf(alternatives))
                .build();
        call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, call.isCanceled() ? null : new RoutingError(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JsonObject answer = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    String status = answer.get("status").getAsString();
                    ArrayList<RouteSegment> routes = "OK".equals(status) ? routes(answer) : null;
                    deliver(routes, routes == null || routes.isEmpty() ? new RoutingError(status) : null);
                } catch (RuntimeException e) {
                    deliver(null, new RoutingError(e.toString()));
                } finally {
                    response.close();
                }
            }
        });
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /** On the main thread: cancelled, an error, or the routes and the index of the shortest. */
    private void deliver(final ArrayList<RouteSegment> routes, final RoutingError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    listener.onRoutingCancelled();
                } else if (error != null) {
                    listener.onRoutingError(error);
                } else {
                    int shortest = 0;
                    for (int i = 1; i < routes.size(); i++) {
                        if (routes.get(i).distanceValue < routes.get(shortest).distanceValue) {
                            shortest = i;
                        }
                    }
                    listener.onRoutingSuccess(routes, shortest);
                }
            }
        });
    }

    /** Each route's first leg (origin to destination): its texts, its steps and their decoded points. */
    private static ArrayList<RouteSegment> routes(JsonObject answer) {
        ArrayList<RouteSegment> routes = new ArrayList<>();
        for (JsonElement routeElement : answer.getAsJsonArray("routes")) {
            JsonObject leg = routeElement.getAsJsonObject().getAsJsonArray("legs").get(0).getAsJsonObject();
            RouteSegment route = new RouteSegment();
            route.durationText = leg.getAsJsonObject("duration").get("text").getAsString();
            route.distanceText = leg.getAsJsonObject("distance").get("text").getAsString();
            route.distanceValue = leg.getAsJsonObject("distance").get("value").getAsLong();
            for (JsonElement stepElement : leg.getAsJsonArray("steps")) {
                JsonObject step = stepElement.getAsJsonObject();
                route.steps.add(new RouteStep(step.get("html_instructions").getAsString(),
                        step.getAsJsonObject("distance").get("value").getAsDouble() / 1000));
                decode(step.getAsJsonObject("polyline").get("points").getAsString(), route.points);
            }
            routes.add(route);
        }
        return routes;
    }

    /** The encoded polyline format: each coordinate a difference in 1e-5 degrees, 5 bits a character. */
    private static void decode(String encoded, List<LatLng> points) {
        int index = 0;
        int[] value = new int[2];
        while (index < encoded.length()) {
            for (int k = 0; k < 2; k++) {
                int chunk, result = 0, shift = 0;
                do {
                    chunk = encoded.charAt(index++) - 63;
                    result |= (chunk & 31) << shift;
                    shift += 5;
                } while (chunk >= 32);
                value[k] += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            }
            points.add(new LatLng(value[0] / 1e5, value[1] / 1e5));
        }
    }
}
