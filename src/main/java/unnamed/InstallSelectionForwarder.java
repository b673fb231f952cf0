/*
 * Passes taps on the grid built from installApps to the dialog's selection listener, which is read
 * at tap time, and does nothing while no listener is set.
 */
package unnamed;

class InstallSelectionForwarder implements AppAdapter.OnItemSelectedListener
{
    final ShowAllSuggestionDialog dialog;

    InstallSelectionForwarder(ShowAllSuggestionDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onAppSelected(AppEntry appEntry)
    {
        if (this.dialog.selectListener != null)
        {
            this.dialog.selectListener.onAppSelected(appEntry);
        }
    }
}
