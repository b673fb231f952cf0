package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.dortalor.mapswipe.map.CustomViewGroup;

public class SearchTextWatcher
implements TextWatcher {
    final CustomViewGroup view;

    public SearchTextWatcher(CustomViewGroup customViewGroup) {
        this.view = customViewGroup;
    }

    /**
     * The clear button is shown only while the field holds text.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        if (charSequence != null && !charSequence.toString().equals("")) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the hidden button takes no layout space.
            CustomViewGroup.getClearButton(this.view).setVisibility(0);
            return;
        }
        CustomViewGroup.getClearButton(this.view).setVisibility(8);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
