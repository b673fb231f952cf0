/*
 * Passes taps on the grid built from suggestApps to the dialog's selection listener, which is read
 * at tap time, and ignores them while no listener is set.
 */
package unnamed;

class SuggestSelectionForwarder implements AppAdapter.OnItemSelectedListener
{
    final ShowAllSuggestionDialog dialog;

    SuggestSelectionForwarder(ShowAllSuggestionDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onAppSelected(AppEntry appEntry)
    {
        if (dialog.selectListener != null)
        {
            dialog.selectListener.onAppSelected(appEntry);
        }
    }
}
