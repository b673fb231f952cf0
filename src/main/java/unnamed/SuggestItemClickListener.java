/*
 * Turns a tap on a suggested place into a location selection. It logs an analytics event, hides
 * the keyboard and shows loading. It then passes a SuggestModel named after the tapped
 * prediction's description, together with the current query, to the view's listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import vn.dortalor.mapswipe.map.CustomViewGroup;
import vn.dortalor.mapswipe.model.SuggestModel;

public class SuggestItemClickListener
implements AdapterView.OnItemClickListener {
    final CustomViewGroup view;

    public SuggestItemClickListener(CustomViewGroup customViewGroup) {
        this.view = customViewGroup;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long l) {
        GoogleAnalyticsTracker.getInstance(CustomViewGroup.getAppContext(this.view)).sendEvent(CustomViewGroup.getAppContext(this.view), "Map Screen", "Input Text Search Screen", "Click Item Suggest Place CustomView");
        this.view.hideKeyboard();
        this.view.showLoading();
        // When location is disabled, loading is still shown, but no selection is passed on.
        if (!UiUtils.isLocationDisabled(CustomViewGroup.getAppContext(this.view))) {
            String description = String.valueOf(CustomViewGroup.getPlaceAdapter(this.view).getPrediction(position).description);
            SuggestModel suggestModel = new SuggestModel();
            suggestModel.setName(description);
            CustomViewGroup.getCustomListener(this.view).onLocationSelected(suggestModel, CustomViewGroup.getQuery(this.view));
        }
    }
}
