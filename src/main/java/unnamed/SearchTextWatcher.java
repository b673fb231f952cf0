/*
 * Shows the search view's clear button while the input holds text and hides it otherwise, checking
 * again on every text change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import vn.dortalor.mapswipe.map.CustomViewGroup;

public class SearchTextWatcher
implements TextWatcher {
    final CustomViewGroup view;

    public SearchTextWatcher(CustomViewGroup customViewGroup) {
        this.view = customViewGroup;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Example: deleting the last character leaves "", so the button goes GONE and takes no
        // layout space; typing "a" makes it VISIBLE.
        if (charSequence != null && !charSequence.toString().equals("")) {
            CustomViewGroup.getClearButton(this.view).setVisibility(View.VISIBLE);
            return;
        }
        CustomViewGroup.getClearButton(this.view).setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
