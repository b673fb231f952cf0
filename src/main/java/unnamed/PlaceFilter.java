package unnamed;

import android.widget.Filter;

import java.util.ArrayList;

import vn.dortalor.mapswipe.model.PlaceAutocomplete;

/**
 * Runs performFiltering on the Filter's worker thread, where the blocking fetch is allowed, and
 * publishResults on the main thread.
 */
class PlaceFilter extends Filter {
    final PlaceAutocompleteAdapter adapter;

    PlaceFilter(PlaceAutocompleteAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(final CharSequence constraint) {
        FilterResults result = new FilterResults();
        // A null constraint keeps the old predictions and reports zero results.
        if (constraint != null) {

            // The fetched list goes in the results; publishResults puts it in predictions on the
            // main thread, where the list reads it.
            ArrayList<PlaceAutocomplete> predictions = adapter.fetchPredictions(constraint);
            if (predictions != null) {
                result.values = predictions;
                result.count = predictions.size();
            } else {
                // A failed fetch leaves an empty list and a count of zero, so publishResults
                // invalidates the data set.
                result.values = new ArrayList<PlaceAutocomplete>();
            }
        }
        return result;
    }

    @Override
    protected void publishResults(final CharSequence constraint, final FilterResults results) {
        if (results != null && results.values != null) {
            adapter.predictions = (ArrayList<PlaceAutocomplete>) results.values;
        }
        if (results != null && results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
