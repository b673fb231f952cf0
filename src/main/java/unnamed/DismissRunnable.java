/*
 * Finishes closing the dialog once its hide animation ends, choosing between a real cancel and a
 * plain dismiss.
 */
package unnamed;

class DismissRunnable implements Runnable
{
    final DialogAnimationListener listener;

    DismissRunnable(DialogAnimationListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        // The flag is true when the close began from cancel(), and false when it began from
        // close(), the back key or a background click.
        if (this.listener.dialog.cancelRequested)
        {
            this.listener.dialog.cancelImmediately();
        }
        else
        {
            this.listener.dialog.dismissImmediately();
        }
    }
}
