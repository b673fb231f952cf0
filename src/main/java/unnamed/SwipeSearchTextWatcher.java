/*
 * Text listener for the search field of SwipeSearchDialog that writes each new text to the debug
 * log under a fixed tag. It keeps a reference to the dialog but does nothing else with it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

/**
 * Only logs each change to the search text. The other two callbacks do nothing; suggestions come
 * from the adapter.
 */
class SwipeSearchTextWatcher implements TextWatcher {
    final  SwipeSearchDialog dialog;

    SwipeSearchTextWatcher(SwipeSearchDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onTextChanged(CharSequence c, int start, int before, int count) {
        // c holds the whole current text of the field, not only the changed part.
        Log.d("CustomSearchDialogSwipe", "onTextChanged: change = "+c);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
