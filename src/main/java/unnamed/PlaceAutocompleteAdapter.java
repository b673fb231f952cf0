/*
 * Adapter for place autocomplete: its filter fetches predictions from the Places API off the main
 * thread and swaps them into the predictions list, which getCount, getItem and getView read
 * instead of ArrayAdapter's own storage. Each row splits the prediction text at the first comma
 * into a title and a description.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import vn.dortalor.mapswipe.R;
import vn.dortalor.mapswipe.model.PlaceAutocomplete;

public class PlaceAutocompleteAdapter extends ArrayAdapter implements Filterable {

    /**
     * Replaced wholesale by the filter's results; it starts empty, so no rows show before the
     * first query.
     */
    ArrayList<PlaceAutocomplete> predictions = new ArrayList<>();

    private GoogleApiClient apiClient;
    private LatLngBounds bounds;
    private AutocompleteFilter filter;

    /**
     * Used by getView to get the layout inflater.
     */
    Context context;

    @Override
    public Object getItem(int position) {
        // Reads from predictions rather than ArrayAdapter's internal list, which this class never
        // fills.
        return getPrediction(position);
    }

    public PlaceAutocompleteAdapter(final Context context, int resource,
                                    GoogleApiClient apiClient, LatLngBounds bounds, AutocompleteFilter filter) {
        super(context, resource);
        this.context = context;
        this.apiClient = apiClient;
        this.bounds = bounds;
        this.filter = filter;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<PlaceAutocomplete> getPredictions() {
        return predictions;
    }

    @Override
    public int getCount() {
        return predictions.size();
    }

    public PlaceAutocomplete getPrediction(final int position) {
        return predictions.get(position);
    }

    @Override
    public Filter getFilter() {
        // A new filter on each call; each one writes its results back into this adapter.
        return new PlaceFilter(this);
    }

    /**
     * Returns null when the client is not connected or the request fails, and a possibly empty
     * list otherwise, so callers must handle null.
     */
    public ArrayList<PlaceAutocomplete> fetchPredictions(CharSequence constraint) {
        if (apiClient.isConnected()) {

            PendingResult<AutocompletePredictionBuffer> results =
                    Places.GeoDataApi
                            .getAutocompletePredictions(apiClient, constraint.toString(),
                                    bounds, filter);

            // Wait for predictions, set the timeout.
            AutocompletePredictionBuffer autocompletePredictions = results
                    .await(60, TimeUnit.SECONDS);
            // The await above blocks the caller for up to 60 seconds, so this method has to run on
            // a worker thread.
            final Status status = autocompletePredictions.getStatus();

            if (!status.isSuccess()) {

                // The buffer is released on this path as well as after copying, since it holds its
                // data until released.
                autocompletePredictions.release();
                return null;
            }
            Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
            ArrayList<PlaceAutocomplete> placePredictions = new ArrayList<>(autocompletePredictions
                    .getCount());
            while (iterator.hasNext()) {
                AutocompletePrediction prediction = iterator.next();
                // Each prediction becomes a PlaceAutocomplete of its place id and full text; a
                // null style applies no spans.
                placePredictions.add(new PlaceAutocomplete(prediction.getPlaceId(),
                        prediction.getFullText(null)));
            }
            // Buffer release
            autocompletePredictions.release();
            return placePredictions;
        }

        return null;
    }


    @Override
    public View getView(final int position, View convertview, ViewGroup parent) {


        // Stays empty when there are no predictions, which gives an empty title and description.
        String getDesc = "";
        if (convertview == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertview = inflater.inflate(R.layout.layout_custom_places_list_item, null);
        }

        TextView title2 = (TextView) convertview.findViewById(R.id.places_desc_Text);

        TextView title1 = (TextView) convertview.findViewById(R.id.places_title_text);

        if (predictions != null && predictions.size() > 0) {
            // String.valueOf turns a null description into the text "null".
            getDesc = String.valueOf(predictions.get(position).description);
        }

        // Split into a title (text before the first comma) and a description (the rest).
        if (getDesc.contains(",")) {
            String[] divdesc = getDesc.split(",");
            title1.setText(divdesc[0]);

            // Takes everything after the first comma, leading space included: "A, B, C" gives
            // title "A" and description " B, C".
            String title2str = getDesc.substring(divdesc[0].length()+1, getDesc.length());

            title2.setText((title2str));

        } else {
            // With no comma, split returns the whole text as its only element, so the title is the
            // full text.
            String[] divdesc = getDesc.split(",");
            title1.setText(divdesc[0]);
            title2.setText("");
        }

        return convertview;
    }
}
