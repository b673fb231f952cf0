package unnamed;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Runs performFiltering on the Filter's worker thread, where the blocking fetch is allowed.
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

            // predictions is replaced from the worker thread before publishResults runs.
            adapter.predictions = adapter.fetchPredictions(constraint);
            if (adapter.predictions != null) {
                result.values = adapter.predictions;
                result.count = adapter.predictions.size();
            } else {
                // A failed fetch leaves an empty list and a count of zero, so publishResults
                // invalidates the data set.
                adapter.predictions = new ArrayList<>();
            }
        }
        return result;
    }

    @Override
    protected void publishResults(final CharSequence constraint, final FilterResults results) {
        if (results != null && results.count > 0) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetInvalidated();
        }
    }
}
