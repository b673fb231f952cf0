/*
 * Closes the owning dialog through its animated close() path whenever the view it is attached to
 * is clicked.
 */
package unnamed;

import android.view.View;

class BackgroundClickListener implements View.OnClickListener
{
    final ShowAllSuggestionDialog dialog;

    BackgroundClickListener(ShowAllSuggestionDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.close();
    }
}
