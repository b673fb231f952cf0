// Stand-in for the Places GeoData API: autocomplete and place lookups asked of the web service at the app's server (its "server" setting), answered off the main thread.
package com.google.android.gms.location.places;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import unnamed.MapSwipePrefs;

public class GeoDataApi {

    GeoDataApi() {
    }

    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(final GoogleApiClient client,
            final String query, LatLngBounds bounds, AutocompleteFilter filter) {
        return new PendingResult<>(new Callable<AutocompletePredictionBuffer>() {
            @Override
            public AutocompletePredictionBuffer call() {
                List<AutocompletePrediction> predictions = new ArrayList<>();
                Status status;
                try {
                    // Bounds and filter are ignored, unlike Play services, which biases and
                    // filters predictions with them.
                    JsonObject answer = ask(client.getContext(), "/maps/api/place/autocomplete/json", "input", query);
                    status = status(answer);
                    if (answer.has("predictions")) {
                        for (JsonElement element : answer.getAsJsonArray("predictions")) {
                            JsonObject prediction = element.getAsJsonObject();
                            predictions.add(new AutocompletePrediction(prediction.get("place_id").getAsString(),
                                    prediction.get("description").getAsString()));
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    status = new Status(CommonStatusCodes.NETWORK_ERROR, e.toString());
                }
                return new AutocompletePredictionBuffer(status, predictions);
            }
        });
    }

    public PendingResult<PlaceBuffer> getPlaceById(final GoogleApiClient client, final String... placeIds) {
        return new PendingResult<>(new Callable<PlaceBuffer>() {
            @Override
            public PlaceBuffer call() {
                List<Place> places = new ArrayList<>();
                Status status = new Status(CommonStatusCodes.SUCCESS);
                try {
                    for (String placeId : placeIds) {
                        JsonObject answer = ask(client.getContext(), "/maps/api/place/details/json", "placeid", placeId);
                        status = status(answer);
                        if (!status.isSuccess()) {
                            break;
                        }
                        JsonObject result = answer.getAsJsonObject("result");
                        JsonObject location = result.getAsJsonObject("geometry").getAsJsonObject("location");
                        places.add(new Place(result.get("name").getAsString(),
                                new LatLng(location.get("lat").getAsDouble(), location.get("lng").getAsDouble())));
                    }
                } catch (IOException | RuntimeException e) {
                    status = new Status(CommonStatusCodes.NETWORK_ERROR, e.toString());
                }
                return new PlaceBuffer(status, status.isSuccess() ? places : new ArrayList<Place>());
            }
        });
    }

    /** "OK" and "ZERO_RESULTS" are answers; any other status is an error. */
    private static Status status(JsonObject answer) {
        String status = answer.get("status").getAsString();
        return "OK".equals(status) || "ZERO_RESULTS".equals(status)
                ? new Status(CommonStatusCodes.SUCCESS, status) : new Status(CommonStatusCodes.ERROR, status);
    }

    private static JsonObject ask(Context context, String path, String name, String value) throws IOException {
        String url = MapSwipePrefs.getServerUrl(context, "https://maps.googleapis.com") + path
                + "?" + name + "=" + Uri.encode(value);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(10000);
        try (InputStreamReader in = new InputStreamReader(connection.getResponseCode() < 400
                ? connection.getInputStream() : connection.getErrorStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }
}
